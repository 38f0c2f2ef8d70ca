// Stand-in for the host (Minecraft, Forge, Brigadier or authlib), not the real GameRules: only what the mod calls.
package net.minecraft.world.level;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.server.MinecraftServer;

public class GameRules {
	private static final Map<String, Key<?>> KEYS = new LinkedHashMap<>();
	public static final Key<BooleanValue> f_46134_ = m_46189_("doMobSpawning", Category.SPAWNING, BooleanValue.m_46250_(true));
	public static final Key<BooleanValue> f_46150_ = m_46189_("doWeatherCycle", Category.UPDATES, BooleanValue.m_46250_(true));
	private final Map<Key<?>, Value<?>> rules = new LinkedHashMap<>();

	public static <T extends Value<T>> Key<T> m_46189_(String id, Category category, Type<T> type) {
		Key<T> key = new Key<>(id, type);
		if (KEYS.putIfAbsent(id, key) != null)
			throw new IllegalStateException("Duplicate game rule registration for " + id);
		return key;
	}

	public static Key<?> byName(String id) {
		return KEYS.get(id);
	}

	@SuppressWarnings("unchecked")
	public <T extends Value<T>> T m_46170_(Key<T> key) {
		// Each rule is made lazily with its default on first read, unlike Minecraft, which fills
		// every registered rule when the rules object is built.
		return (T) rules.computeIfAbsent(key, k -> key.type.create.get());
	}

	public int m_46215_(Key<IntegerValue> key) {
		return m_46170_(key).value;
	}

	public boolean m_46207_(Key<BooleanValue> key) {
		return m_46170_(key).value;
	}

	public enum Category {
		PLAYER, MOBS, SPAWNING, DROPS, UPDATES, CHAT, MISC
	}

	public static class Key<T extends Value<T>> {
		public final String id;
		final Type<T> type;

		Key(String id, Type<T> type) {
			this.id = id;
			this.type = type;
		}
	}

	public static class Type<T extends Value<T>> {
		final Supplier<T> create;

		Type(Supplier<T> create) {
			this.create = create;
		}
	}

	public abstract static class Value<T extends Value<T>> {
		/** Sets the rule from command text; false when the text is no value of this rule. */
		public abstract boolean setFrom(String text);
	}

	public static class IntegerValue extends Value<IntegerValue> {
		int value;

		public static Type<IntegerValue> m_46312_(int defaultValue) {
			return new Type<>(() -> {
				IntegerValue v = new IntegerValue();
				v.value = defaultValue;
				return v;
			});
		}

		@Override
		public boolean setFrom(String text) {
			try {
				value = Integer.parseInt(text);
				return true;
			} catch (NumberFormatException e) {
				return false;
			}
		}

		@Override
		public String toString() {
			return Integer.toString(value);
		}
	}

	public static class BooleanValue extends Value<BooleanValue> {
		boolean value;

		public static Type<BooleanValue> m_46250_(boolean defaultValue) {
			return new Type<>(() -> {
				BooleanValue v = new BooleanValue();
				v.value = defaultValue;
				return v;
			});
		}

		/**
		 * The server argument is ignored and no change callback runs, unlike Minecraft, where
		 * setting a rule notifies its listeners.
		 */
		public void m_46246_(boolean value, MinecraftServer server) {
			this.value = value;
		}

		@Override
		public boolean setFrom(String text) {
			if (!text.equals("true") && !text.equals("false"))
				return false;
			value = Boolean.parseBoolean(text);
			return true;
		}

		@Override
		public String toString() {
			return Boolean.toString(value);
		}
	}
}

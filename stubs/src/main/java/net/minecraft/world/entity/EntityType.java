// Stand-in for the host (Minecraft, Forge, Brigadier or authlib), not the real EntityType: only what the mod calls.
package net.minecraft.world.entity;

import java.util.function.BiFunction;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class EntityType<T extends Entity> extends ForgeRegistryEntry<EntityType<?>> {
	public static final EntityType<Player> PLAYER = new Builder<Player>(null, MobCategory.MISC).m_20699_(0.6f, 1.8f).m_20712_("player");
	public final float width, height;

	static {
		PLAYER.setRegistryName(new ResourceLocation("player"));
	}

	private EntityType(float width, float height) {
		this.width = width;
		this.height = height;
	}

	public interface EntityFactory<T extends Entity> {
		T create(EntityType<T> type, Level level);
	}

	public static class Builder<T extends Entity> {
			private float width = 0.6f, height = 1.8f;

		/**
		 * The factory and category are dropped, and the build call below ignores its id; the
		 * tracking, velocity, fire and client-factory setters also store nothing, unlike
		 * Minecraft's builder, which keeps all of these.
		 */
		private Builder(EntityFactory<T> factory, MobCategory category) {
		}

		public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
			return new Builder<>(factory, category);
		}

		public Builder<T> m_20699_(float width, float height) {
			this.width = width;
			this.height = height;
			return this;
		}

		public Builder<T> m_20719_() {
			return this;
		}

		public Builder<T> setShouldReceiveVelocityUpdates(boolean value) {
			return this;
		}

		public Builder<T> setTrackingRange(int range) {
			return this;
		}

		public Builder<T> setUpdateInterval(int interval) {
			return this;
		}

		public Builder<T> setCustomClientFactory(BiFunction<PlayMessages.SpawnEntity, Level, T> factory) {
			return this;
		}

		public EntityType<T> m_20712_(String id) {
			return new EntityType<>(width, height);
		}
	}
}

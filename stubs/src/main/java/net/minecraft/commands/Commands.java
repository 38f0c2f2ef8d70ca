// Stand-in for the host (Minecraft, Forge, Brigadier or authlib), not the real Commands: only what the mod calls.
package net.minecraft.commands;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;

import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.storage.LevelData;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.standin.Host;

/**
 * Runs a line through the mod's commands or, failing that, the vanilla ones the mod and its users
 * need: gamerule, setworldspawn, time set, kill, playsound, stopsound.
 */
public class Commands {
	private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

	public CommandDispatcher<CommandSourceStack> getDispatcher() {
		return dispatcher;
	}

	public static LiteralArgumentBuilder<CommandSourceStack> m_82127_(String name) {
		return new LiteralArgumentBuilder<>(name);
	}

	public static <T> RequiredArgumentBuilder<CommandSourceStack, T> m_82129_(String name, ArgumentType<T> type) {
		return new RequiredArgumentBuilder<>(name, type);
	}

	public int m_82117_(CommandSourceStack source, String line) {
		String command = (line.startsWith("/") ? line.substring(1) : line).trim();
		try {
			String[] words = command.split("\\s+");
			if (dispatcher.has(words[0]))
				return dispatcher.execute(command, source);
			return vanilla(source, words);
		} catch (RuntimeException e) {
			// Minecraft sends a failure message back to the source; this stub prints it instead.
			if (!source.suppressed)
				Host.print("[error] " + e.getMessage());
			return 0;
		}
	}

	private int vanilla(CommandSourceStack source, String[] w) {
		LevelData data = source.m_81372_().m_6106_();
		switch (w[0] + (w.length > 1 && w[0].equals("time") ? " " + w[1] : "")) {
			case "gamerule" -> {
				GameRules.Key<?> key = GameRules.byName(w[1]);
				if (key == null)
					throw new IllegalArgumentException("Unknown game rule: " + w[1]);
				GameRules.Value<?> rule = data.m_5470_().m_46170_(key);
				if (w.length == 2) {
					source.sendSuccess(new TextComponent("Gamerule " + w[1] + " is currently set to: " + rule));
				} else if (rule.setFrom(w[2])) {
					source.sendSuccess(new TextComponent("Gamerule " + w[1] + " is now set to: " + rule));
				} else {
					throw new IllegalArgumentException("Invalid value for " + w[1] + ": " + w[2]);
				}
			}
			case "setworldspawn" -> {
				// Only plain integers are accepted here, so relative ~ coordinates, which
				// Minecraft accepts, fail.
				data.spawnX = Integer.parseInt(w[1]);
				data.spawnY = Integer.parseInt(w[2]);
				data.spawnZ = Integer.parseInt(w[3]);
				source.sendSuccess(new TextComponent("Set the world spawn point to " + w[1] + ", " + w[2] + ", " + w[3]));
			}
			case "time set" -> {
				// Only a plain number of ticks is taken here, unlike Minecraft, which also accepts
				// day, night, noon, midnight and time units.
				source.m_81372_().dayTime = Long.parseLong(w[2]);
				source.sendSuccess(new TextComponent("Set the time to " + w[2]));
			}
			case "kill" -> {
				List<Entity> targets = targets(source, w[1]);
				targets.forEach(Entity::kill);
				source.sendSuccess(new TextComponent("Killed " + targets.size() + " entities"));
			}
			case "playsound" -> {
				// Minecraft plays any sound id without this check; this stub rejects unregistered
				// ids and prints a line instead of playing the sound.
				if (!ForgeRegistries.SOUND_EVENTS.containsKey(new ResourceLocation(w[1])))
					throw new IllegalArgumentException("unknown sound " + w[1]);
				for (Entity target : targets(source, w[3]))
					Host.print("[sound " + name(target) + "] " + w[1] + " " + w[2] + " " + (w.length > 7 ? w[7] : "1"));
			}
			case "stopsound" -> {
				for (Entity target : targets(source, w[1]))
					Host.print("[stopsound " + name(target) + "]" + (w.length > 2 ? " " + w[2] : "") + (w.length > 3 ? " " + w[3] : ""));
			}
			default -> throw new IllegalArgumentException("Unknown command: " + String.join(" ", w));
		}
		return 1;
	}

	private static String name(Entity entity) {
		return entity.m_5446_().getString();
	}

	/** @s, @p, @a, @e[type=ID] or a player's name. */
	private static List<Entity> targets(CommandSourceStack source, String selector) {
		List<Entity> found = new ArrayList<>();
		List<ServerPlayer> players = source.m_81372_().m_142572_().m_6846_().players;
		if (selector.equals("@s") && source.m_81373_() != null) {
			found.add(source.m_81373_());
		} else if (selector.equals("@p")) {
			players.stream().min(Comparator.comparingDouble(p -> p.m_20238_(source.m_81371_()))).ifPresent(found::add);
		} else if (selector.equals("@a")) {
			found.addAll(players);
		} else if (selector.startsWith("@e[type=") && selector.endsWith("]")) {
			ResourceLocation type = new ResourceLocation(selector.substring(8, selector.length() - 1));
			if (!ForgeRegistries.ENTITIES.containsKey(type))
				throw new IllegalArgumentException("Unknown entity type: " + type);
			for (Entity entity : source.m_81372_().entities) {
				if (type.equals(entity.getType().getRegistryName()))
					found.add(entity);
			}
		} else if (!selector.startsWith("@")) {
			players.stream().filter(p -> p.m_36316_().getName().equals(selector)).forEach(found::add);
		}
		// Here an @e selector that matches nothing gives an empty list, so kill reports 0
		// entities; Minecraft fails with a no-entity-found error instead.
		if (found.isEmpty() && !selector.startsWith("@e"))
			throw new IllegalArgumentException("No " + (selector.startsWith("@") ? "entity" : "player") + " was found: " + selector);
		return found;
	}
}

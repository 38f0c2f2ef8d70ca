/*
 * Shared setup and helpers for the feature tests. Each test gets a new Console with Steve logged
 * in. The helpers send console lines, set up rounds, place blocks and read the mod's variables
 * back. Output arrives as text lines, and the tests search them by substring.
 */
package net.mcreator.hauntedwoods;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;

import net.mcreator.hauntedwoods.entity.SlenderEntity;
import net.mcreator.hauntedwoods.init.HauntedWoodsModBlocks;
import net.mcreator.hauntedwoods.network.HauntedWoodsModVariables.MapVariables;
import net.mcreator.hauntedwoods.network.HauntedWoodsModVariables.PlayerVariables;
import net.mcreator.hauntedwoods.network.HauntedWoodsModVariables.WorldVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.standin.Console;

import static net.mcreator.hauntedwoods.network.HauntedWoodsModVariables.PLAYER_VARIABLES_CAPABILITY;

abstract class Base {
	Console c;
	List<String> welcome;

	@BeforeEach
	void start() throws Exception {
		c = new Console();
		welcome = run("login Steve");
	}

	/**
	 * Runs the lines in order and joins their output, so one call can set up a state and show what
	 * came of it.
	 */
	List<String> run(String... lines) {
		List<String> out = new ArrayList<>();
		for (String line : lines)
			out.addAll(c.run(line));
		return out;
	}

	/** Sets the rules, builds a round with key R and counts it down. */
	List<String> round(String... rules) {
		for (String r : rules)
			run("/gamerule " + r);
		// Rules are set before key R so the round is built with them; 100 ticks is just enough to
		// end the countdown, as the countdown test shows.
		return run("key R", "tick 100");
	}

	/** A round with no pages or fence, so nothing in it is random. */
	List<String> plainRound(int pages) {
		return round("generatePages false", "generateFence false", "numberOfPages " + pages);
	}

	/** The page positions, as "X Y Z". */
	List<String> pages() {
		return run("find haunted_woods:page").stream().map(l -> l.substring(8)).toList();
	}

	void put(int x, int y, int z, BlockState state) {
		c.level.m_7731_(new BlockPos(x, y, z), state, 3);
	}

	/** Places a page at x 2, z 2 and picks it up. */
	List<String> pickUp() {
		put(2, 65, 2, HauntedWoodsModBlocks.PAGE.get().m_49966_());
		return run("use 2 65 2");
	}

	String block(double x, double y, double z) {
		// Only the first output line is used; substring(8) drops the "[block] " prefix and leaves
		// the block id.
		return run("block " + x + " " + y + " " + z).get(0).substring(8);
	}

	Entity slender() {
		// Returns null when no Slender exists.
		return c.level.entities.stream().filter(e -> e instanceof SlenderEntity).findFirst().orElse(null);
	}

	MapVariables map() {
		return MapVariables.get(c.level);
	}

	WorldVariables world() {
		return WorldVariables.get(c.level);
	}

	PlayerVariables pv(String name) {
		// Returns null if the player lacks the capability, so a test then fails on the first field
		// access.
		return c.player(name).getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}

	static long count(List<String> out, String text) {
		return out.stream().filter(l -> l.contains(text)).count();
	}

	static boolean has(List<String> out, String text) {
		return count(out, text) > 0;
	}
}

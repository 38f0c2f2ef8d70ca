/*
 * Checks the mod's round rules through scripted command lines and direct edits to map, world and
 * player variables. Each test sets a state, runs lines such as "tick", "tp", "walk" or "/kill",
 * then asserts on the printed output and on the variables afterwards. An actor chosen with "as"
 * stays in effect for later run calls. Steve is never logged in here, so every test counts on him
 * being present from the start.
 */
package net.mcreator.hauntedwoods;

import static org.junit.jupiter.api.Assertions.*;

import java.time.Duration;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.mcreator.hauntedwoods.network.HauntedWoodsModVariables.PlayerVariables;
import net.mcreator.hauntedwoods.procedures.PageOrPagesProcedure;
import net.mcreator.hauntedwoods.procedures.Static2ConditionProcedure;
import net.mcreator.hauntedwoods.procedures.Static3ConditionProcedure;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;

class RulesTest extends Base {
	@Test
	void stageThresholds() {
		plainRound(8);
		// Expected stage after each of the seven pickups in an eight-page round: two pages per
		// stage, then stage 4 on the seventh page.
		int[] stage = {1, 1, 2, 2, 3, 3, 4};
		for (int k = 0; k < 7; k++) {
			pickUp();
			assertEquals(stage[k], map().GameStage, "page " + (k + 1));
		}
		assertEquals(7, map().PagesCollected);
	}

	@Test
	void completionCheck() {
		round("generatePages false", "mapSize 4", "numberOfPages 2");
		String[] sides = {"north", "south", "west", "east"};
		// Offset one block inward from each barrier side, paired with sides by index; north at
		// (20, 0) gets the inner column (20, 1).
		int[][] in = {{0, 1}, {0, -1}, {1, 0}, {-1, 0}};
		for (int i = 0; i < 4; i++) {
			// Each side gets its own spot, 10 blocks apart on z (0, 10, 20, 30), so one side's
			// cleared blocks never affect another's checks.
			int x = 20, z = 10 * i, ix = x + in[i][0], iz = z + in[i][1];
			escapeAt(sides[i], x, z);
			put(ix, 64, iz, Blocks.f_50183_.m_49966_());
			put(ix, 65, iz, Blocks.f_50183_.m_49966_());
			// Starting from 1, the pickup brings the count to 2, equal to numberOfPages, so every
			// pass completes the set.
			map().PagesCollected = 1;
			List<String> out = pickUp();
			// The barrier text is the side name plus "ern", so "north" must produce "northern
			// barrier!".
			assertTrue(has(out, "escape route is located") && has(out, sides[i] + "ern barrier!"), out.toString());
			for (String b : new String[] {block(x, 64, z), block(x, 65, z), block(ix, 64, iz), block(ix, 65, iz)})
				assertEquals("minecraft:air", b, sides[i]);
			// Only the two-high columns are cleared; the floor below the escape point stays.
			assertEquals("minecraft:stone_bricks", block(x, 63, z));
			assertFalse(has(out, "You escaped!"));
		}
		// An unrecognised direction broadcasts that there is no escape, keeps the bars and leaves
		// the game running.
		escapeAt("undefined", 20, 50);
		map().PagesCollected = 1;
		assertTrue(has(pickUp(), "[broadcast] There is no escape ..."));
		assertEquals("minecraft:iron_bars", block(20, 64, 50));
		assertTrue(map().IsGameActive);
		// Only the pickup that reaches the page count broadcasts; the one after it just raises the
		// count to 3.
		assertFalse(has(pickUp(), "[broadcast]"));
		assertEquals(3, map().PagesCollected);
		map().PagesCollected = 1;
		// With escape not required, completing the pages ends the game at once and names the top
		// collector.
		run("/gamerule isEscapeRequired false");
		List<String> out = pickUp();
		assertTrue(has(out, "[broadcast] You collected all pages!") && has(out, "[broadcast] Steve collected the most pages!"));
		assertFalse(map().IsGameActive);
	}

	/**
	 * Sets the escape point at y 64 and fills the two-high column there; callers add any inward
	 * column themselves.
	 */
	void escapeAt(String side, int x, int z) {
		world().EscapeRouteDirection = side;
		world().EscapePointX = x;
		world().EscapePointY = 64;
		world().EscapePointZ = z;
		put(x, 64, z, Blocks.f_50183_.m_49966_());
		put(x, 65, z, Blocks.f_50183_.m_49966_());
	}

	@Test
	void pageOrPages() {
		ServerPlayer p = c.player("Steve");
		pv("Steve").PlayerCollectedPages = 0;
		// True for 0 and 2 pages and false for 1, which matches a choice between singular and
		// plural wording.
		assertTrue(PageOrPagesProcedure.execute(p));
		pv("Steve").PlayerCollectedPages = 1;
		assertFalse(PageOrPagesProcedure.execute(p));
		pv("Steve").PlayerCollectedPages = 2;
		assertTrue(PageOrPagesProcedure.execute(p));
	}

	@Test
	void staticParity() {
		ServerPlayer p = c.player("Steve");
		PlayerVariables v = pv("Steve");
		int even2 = 0, odd3 = 0;
		// Each of the 400 passes sets StaticTimer to odd values 1 to 99 and even values 0 to 98,
		// eight rounds each. The 2 check must never hold on odd values and the 3 check never on
		// even ones, yet each must hold at least once.
		for (int i = 0; i < 400; i++) {
			v.StaticTimer = 2 * (i % 50) + 1;
			assertFalse(Static2ConditionProcedure.execute(p));
			odd3 += Static3ConditionProcedure.execute(p) ? 1 : 0;
			v.StaticTimer = 2 * (i % 50);
			assertFalse(Static3ConditionProcedure.execute(p));
			even2 += Static2ConditionProcedure.execute(p) ? 1 : 0;
		}
		assertTrue(even2 > 0 && odd3 > 0);
	}

	@Test
	void startDelayReachesExactlyZero() {
		// Delay 2: the first tick does not start the game and the second does. The third repeats
		// no message and leaves the delay at 0 rather than below it.
		map().GameStartDelay = 2;
		assertFalse(has(run("tick"), "Collect all"));
		assertFalse(map().IsGameActive);
		assertTrue(has(run("tick"), "[actionbar Steve] Collect all 8 pages"));
		assertTrue(map().IsGameActive);
		assertFalse(has(run("tick"), "Collect all"));
		assertEquals(0, map().GameStartDelay);
	}

	@Test
	void lossOnLastDeathOnly() {
		run("login Alex");
		plainRound(3);
		// Killing the slender entity is not a player death, so DeadPlayers stays 0.
		assertFalse(has(run("/kill @e[type=haunted_woods:slender]"), "You lost!"));
		assertEquals(0, map().DeadPlayers);
		pv("Alex").PlayerCollectedPages = 2;
		// A dead player keeps their page count. A second kill of the same actor does not end the
		// game; only Steve's death, the last one, brings the loss broadcast.
		assertFalse(has(run("as Alex", "/kill @s"), "You lost!"));
		assertEquals(2, pv("Alex").PlayerCollectedPages);
		assertFalse(has(run("/kill @s"), "You lost!"));
		assertTrue(map().IsGameActive);
		assertTrue(has(run("as Steve", "/kill @s"), "[broadcast] You lost!"));
		assertFalse(map().IsGameActive);
		assertFalse(has(run("/kill @s"), "You lost!"));
	}

	@Test
	void escapeCountsSurvivorsOnly() {
		run("login Alex", "login Bob");
		round("generatePages false", "mapSize 4", "numberOfPages 1");
		// Bob dies twice, so only Steve and Alex remain to escape.
		run("as Bob", "/kill @s", "/kill @s");
		map().PagesCollected = 1;
		escapeAt("north", 5, 5);
		// Steve escapes silently: his flag is set and the effect is removed. Alex, the last
		// survivor, triggers the broadcast, and PlayersEscaped ends at 2.
		assertFalse(has(run("as Steve", "tp 5.5 64 5.5", "tick"), "You escaped!"));
		assertTrue(pv("Steve").HasPlayerEscaped);
		assertFalse(c.player("Steve").effects.containsKey(MobEffects.f_19610_));
		assertTrue(has(run("as Alex", "tp 5 64 5", "tick"), "[broadcast] You escaped!"));
		assertEquals(2, map().PlayersEscaped);
	}

	@Test
	void pageSearchLeavesAnEnclosedColumn() {
		// Fills a plus of logs seven high, y 64 to 70, centred on (-2, -2). Round setup must still
		// finish within ten seconds.
		for (int[] s : new int[][] {{0, 0}, {1, 0}, {-1, 0}, {0, 1}, {0, -1}})
			for (int y = 64; y < 71; y++)
				put(s[0] - 2, y, s[1] - 2, Blocks.OAK_LOG.m_49966_());
		assertTimeoutPreemptively(Duration.ofSeconds(10), () -> round("generateFence false", "mapSize 4", "numberOfPages 1"));
	}

	@Test
	void topCollectorTie() {
		run("login Alex");
		plainRound(1);
		// Alex, the actor, collects the only page and ties Steve at 1; the tie names Alex.
		// Reopening the round lets Steve's 3 beat Alex's 2.
		run("/gamerule isEscapeRequired false", "as Alex");
		pv("Steve").PlayerCollectedPages = 1;
		assertTrue(has(pickUp(), "[broadcast] Alex collected the most pages!"));
		map().IsGameActive = true;
		map().PagesCollected = 0;
		pv("Steve").PlayerCollectedPages = 3;
		assertTrue(has(pickUp(), "[broadcast] Steve collected the most pages!"));
	}

	@Test
	void nearbyRadius() {
		plainRound(1);
		// A huge SlenderTimer keeps the timed slender step from firing. Positions x 86 and x 80
		// set which distance plays the eerie sound, together with the blindness gamerule.
		map().SlenderTimer = 1e9;
		assertFalse(has(run("tp 86 64 101", "tick 2"), "eerie_sound_2"));
		assertFalse(has(run("/gamerule disableBlindness true", "tp 80 64 101", "tick 2"), "eerie_sound_2"));
		assertTrue(has(run("tp 86 64 101", "tick"), "[sound Steve] haunted_woods:eerie_sound_2"));
	}

	@Test
	void walkingDelay() {
		// The first step sounds at once, the next 14 ticks are silent and the 15th tick sounds
		// again. Standing still stays silent.
		assertEquals(1, count(run("walk 1 0", "tick"), "footsteps_grass"));
		assertFalse(has(run("tick 14"), "footsteps_grass"));
		assertTrue(has(run("tick"), "footsteps_grass"));
		assertFalse(has(run("walk 0 0", "tick 20"), "footsteps_grass"));
		// After the block under x 2 is replaced, 20 walking ticks pass with no grass footstep, and
		// the next walk brings it back.
		put(2, 63, 0, Blocks.f_50470_.m_49966_());
		assertFalse(has(run("walk 1 0", "tick 20"), "footsteps_grass"));
		assertTrue(has(run("walk 1 0", "tick"), "footsteps_grass"));
	}

	@Test
	void newRoundBranches() {
		// A map size of 2 is rejected each time and leaves SuitableWorldSpawn false.
		run("/gamerule mapSize 2");
		assertTrue(has(run("key R"), "not suitable"));
		assertTrue(has(run("key R"), "not suitable"));
		assertFalse(map().SuitableWorldSpawn);
		run("/gamerule generatePages false", "/gamerule generateFence false");
		assertTrue(has(run("key R"), "[spawn] haunted_woods:slender"));
		run("tick 100");
		// During a running game R prints nothing; after /stopgame it reports the attempt.
		assertEquals(List.of(), run("key R"));
		assertTrue(has(run("/stopgame", "key R"), "already been attempted"));
		map().PagesCollected = map().DeadPlayers = map().PlayersEscaped = map().GameStage = 2;
		pv("Steve").PlayerCollectedPages = 2;
		pv("Steve").HasPlayerEscaped = true;
		// R resets every counter and escape flag, sets the start delay to 100, and moves Steve to
		// the new world spawn in adventure mode with the effect for 1200.
		List<String> out = run("console /setworldspawn 30 64 30", "key R");
		assertEquals(0, map().PagesCollected + map().DeadPlayers + map().PlayersEscaped + map().GameStage + pv("Steve").PlayerCollectedPages);
		assertEquals(100, map().GameStartDelay);
		assertFalse(pv("Steve").HasPlayerEscaped);
		assertTrue(has(out, "[spawn] haunted_woods:slender at 131.0 ") && !has(out, "Use command /stopgame"), out.toString());
		assertEquals("[player] Steve at 30.0 64.0 30.0 adventure effects: blindness 1200", run("player").get(0));
	}

	@Test
	void blindnessRenewal() {
		plainRound(1);
		ServerPlayer p = c.player("Steve");
		// AmbientDelay 0 lets the renewal check run on the next tick. Renewal is skipped when the
		// gamerule disables it or the player has escaped; otherwise it gives 1200.
		p.m_143403_(GameType.SURVIVAL);
		p.m_21195_(MobEffects.f_19610_);
		pv("Steve").AmbientDelay = 0;
		run("/gamerule disableBlindness true", "tick");
		assertFalse(p.effects.containsKey(MobEffects.f_19610_));
		pv("Steve").AmbientDelay = 0;
		pv("Steve").HasPlayerEscaped = true;
		run("/gamerule disableBlindness false", "tick");
		assertFalse(p.effects.containsKey(MobEffects.f_19610_));
		pv("Steve").AmbientDelay = 0;
		pv("Steve").HasPlayerEscaped = false;
		run("tick");
		assertEquals(1200, p.effects.get(MobEffects.f_19610_).duration);
	}

	@Test
	void lookingCone() {
		plainRound(1);
		map().SlenderTimer = 1e9;
		// At x 91, yaw -59 is outside the viewing cone and -119 is inside it.
		run("tp 91 64 101", "look -59", "tick");
		assertFalse(pv("Steve").isPlayerLookingAtSlender);
		run("look -119", "tick");
		assertTrue(pv("Steve").isPlayerLookingAtSlender);
		assertTrue(map().IsSlenderBeingWatched);
		// When SlenderTimer reaches 0 while the slender is watched, StaticTimer 101 drops to 1 and
		// the slender's x stays 101. The timer restarts between 29 and 60.
		pv("Steve").StaticTimer = 101;
		map().SlenderTimer = 0;
		run("tick");
		assertEquals(1, pv("Steve").StaticTimer);
		assertEquals(101, slender().m_20185_());
		assertTrue(map().SlenderTimer >= 29 && map().SlenderTimer <= 60);
		run("tp 80 64 101", "look -90", "tick");
		assertFalse(pv("Steve").isPlayerLookingAtSlender);
		assertFalse(map().IsSlenderBeingWatched);
	}
}

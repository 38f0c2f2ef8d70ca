/*
 * Exercises the mod end to end through the console: registration and gamerule defaults, commands,
 * round building and countdown, page pickup, escape and death, sound timers, overlays, and the
 * Slender's placement, turning and death. Most tests start a round with plainRound so layout is
 * not random, then set map or player variables directly to force a timer or stage before ticking.
 */
package net.mcreator.hauntedwoods;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

import net.mcreator.hauntedwoods.init.HauntedWoodsModBlocks;
import net.mcreator.hauntedwoods.procedures.RailingCreationVersionTwoProcedure;
import net.mcreator.hauntedwoods.procedures.SlenderTransparentEntityModelConditionProcedure;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;

class FeaturesTest extends Base {
	static final ResourceLocation PAGE = new ResourceLocation("haunted_woods:page");

	@Test
	void modLoads() {
		assertNotNull(HauntedWoodsModBlocks.PAGE.get());
		assertTrue(ForgeRegistries.BLOCKS.containsKey(PAGE) && ForgeRegistries.ITEMS.containsKey(PAGE));
		assertTrue(ForgeRegistries.ENTITIES.containsKey(new ResourceLocation("haunted_woods:slender")));
		// Exactly 24 sound events are expected in the mod's namespace; adding or removing one
		// changes this count.
		assertEquals(24, ForgeRegistries.SOUND_EVENTS.entries().keySet().stream().filter(k -> k.getNamespace().equals("haunted_woods")).count());
		String[] rules = {"numberOfPages 8", "mapSize 100", "fenceHeight 20", "disableBlindness false", "generatePages true", "generateFence true",
				"isEscapeRequired true"};
		for (String r : rules) {
			String[] w = r.split(" ");
			// A gamerule query with no value prints the current one, so this checks each default.
			assertEquals(List.of("[chat Steve] Gamerule " + w[0] + " is currently set to: " + w[1]), run("/gamerule " + w[0]));
		}
	}

	@Test
	void gameRules() {
		run("/gamerule numberOfPages 3");
		assertEquals(List.of("[chat Steve] Gamerule numberOfPages is currently set to: 3"), run("/gamerule numberOfPages"));
		assertTrue(has(plainRound(3), "[actionbar Steve] Collect all 3 pages"));
		assertEquals(3, map().PageNumberAmount);
	}

	@Test
	void welcomeOnce() {
		assertEquals(2, count(welcome, "[chat Steve]"));
		assertTrue(has(welcome, "Welcome to the Haunted Woods mod!"));
		// The welcome comes only on the first login; logging out and in again gives no chat at
		// all.
		assertFalse(has(run("logout Steve", "login Steve"), "[chat"));
	}

	@Test
	void commandList() {
		List<String> expected = Stream.of("numberOfPages", "mapSize", "fenceHeight", "disableBlindness", "generatePages", "generateFence", "isEscapeRequired")
				.map(r -> "[chat Steve] (gamerule) " + r).collect(ArrayList::new, List::add, List::addAll);
		expected.add("[chat Steve] stopgame");
		assertEquals(expected, run("/commandlist"));
		assertEquals(expected, run("/commandlist x y"));
	}

	@Test
	void stopGame() {
		plainRound(1);
		List<String> out = run("/stopgame");
		assertEquals(1, count(out, "[broadcast] Game was stopped!"));
		assertTrue(has(out, "[remove] haunted_woods:slender"));
		assertFalse(map().IsGameActive);
		// Outside a round, key 0 spawns a Slender and /stopgame still removes it, but with no
		// broadcast.
		out = run("key 0", "/stopgame");
		assertFalse(has(out, "Game was stopped!"));
		assertTrue(has(out, "[remove] haunted_woods:slender"));
	}

	@Test
	void trig() {
		assertEquals(List.of(), run("/trig 1 2"));
	}

	@Test
	void newRound() {
		// With mapSize 2 the spawn is rejected as unsuitable before any round is built.
		assertTrue(has(run("/gamerule mapSize 2", "key R"), "[broadcast] This map (current world spawn) is not suitable for this mod"));
		List<String> out = run("/gamerule numberOfPages 3", "/gamerule mapSize 24", "/gamerule fenceHeight 6", "key R");
		assertEquals(18000, c.level.dayTime);
		List<String> pages = pages();
		assertEquals(3, pages.size());
		for (String p : pages) {
			int[] v = Stream.of(p.split(" ")).mapToInt(Integer::parseInt).toArray();
			// Every page must touch an oak log on at least one horizontal side.
			assertTrue(Stream.of(block(v[0] + 1, v[1], v[2]), block(v[0] - 1, v[1], v[2]), block(v[0], v[1], v[2] + 1), block(v[0], v[1], v[2] - 1))
					.anyMatch("minecraft:oak_log"::equals), p);
		}
		// Worked case: mapSize 24 puts the north fence at z -12, and fenceHeight 6 fills y 64 to
		// 69 with bars, leaving y 70 as air.
		for (int y = 64; y < 70; y++)
			assertEquals("minecraft:iron_bars", block(0, y, -12));
		assertEquals("minecraft:air", block(0, 70, -12));
		// The east, west and south sides are checked at 12 or 13 blocks out, at y 65.
		for (int[] s : new int[][] {{1, 0}, {-1, 0}, {0, 1}})
			assertTrue(Stream.of(12, 13).anyMatch(d -> block(s[0] * d, 65, s[1] * d).equals("minecraft:iron_bars")));
		assertTrue(List.of("north", "south", "east", "west").contains(world().EscapeRouteDirection));
		assertEquals("minecraft:iron_bars", block(world().EscapePointX, world().EscapePointY, world().EscapePointZ));
		assertEquals("minecraft:lantern", block(0, 64, 1));
		// The Slender starts at x 101, z 101, well outside this 24-block map.
		assertTrue(has(out, "[spawn] haunted_woods:slender at 101.0 "));
		assertEquals(101, slender().m_20185_());
		assertEquals(101, slender().m_20189_());
		assertEquals("[player] Steve at 0.0 64.0 0.0 adventure effects: blindness 1200", run("player").get(0));
		assertEquals(1, count(out, "[broadcast] Use command /stopgame to end the current game"));
		out = run("key R");
		assertEquals(List.of("[broadcast] Mod generation in the area of this worldspawn position has already been attempted!"), out);
	}

	@Test
	void worldHeight() {
		assertEquals(List.of("[broadcast] 64"), run("key 9"));
		// key 9 reports 64 at spawn and 69 after moving to x -3, z -4, although the player's y
		// stays 64.
		assertEquals(List.of("[broadcast] 69"), run("tp -3 64 -4", "key 9"));
	}

	@Test
	void spawnSlender() {
		List<String> out = run("look 45", "key 0");
		Entity s = slender();
		// Worked case: at yaw 45 the Slender lands 20 blocks away, x = -20 sin 45° ≈ -14.14 and z
		// = 20 cos 45° ≈ 14.14, at y 64.
		assertEquals(-20 * Math.sin(Math.PI / 4), s.m_20185_(), 1e-6);
		assertEquals(20 * Math.cos(Math.PI / 4), s.m_20189_(), 1e-6);
		assertEquals(64, s.m_20186_());
		assertTrue(out.get(1).startsWith("[broadcast] xloc: -14.14") && out.get(3).startsWith("[broadcast] zloc: 14.14"), out.toString());
		assertTrue(out.get(2).startsWith("[broadcast]  yloc: "));
		assertEquals(45, Double.parseDouble(out.get(4).substring(17)), 1e-3);
	}

	@Test
	void countdown() {
		run("/gamerule generatePages false", "/gamerule generateFence false", "key R", "walk 1 0", "tick");
		// A walk input during the countdown leaves m_20184_().m_7096_() at 0.
		assertEquals(0, c.player("Steve").m_20184_().m_7096_());
		// Counting ticks: one tick, then 98 more without a start message; the start comes on tick
		// 100, matching round().
		assertFalse(has(run("tick 98"), "[actionbar"));
		assertFalse(map().IsGameActive);
		assertTrue(has(run("tick"), "[actionbar Steve] Collect all 8 pages"));
		assertTrue(map().IsGameActive);
	}

	@Test
	void pagePickup() {
		run("/gamerule numberOfPages 1", "/gamerule mapSize 24", "key R");
		String p = pages().get(0);
		// Using a page before the countdown ends neither plays page_flip nor removes the page.
		assertFalse(has(run("use " + p), "page_flip"));
		assertTrue(run("block " + p).get(0).startsWith("[block] haunted_woods:page"));
		List<String> out = run("tick 100", "use " + p);
		assertTrue(run("block " + p).get(0).endsWith("minecraft:air"));
		assertTrue(has(out, "[sound Steve] haunted_woods:page_flip player 1"));
		assertEquals(1, map().PagesCollected);
		assertEquals(1, pv("Steve").PlayerCollectedPages);
		// With one page in the round, collecting it moves GameStage to 4.
		assertEquals(4, map().GameStage);
		String side = world().EscapeRouteDirection;
		// The side is named with "ern barrier!" appended, so "north" reads "northern barrier!";
		// the escape point then turns to air.
		assertTrue(has(out, "escape route is located") && has(out, side + "ern barrier!"), out.toString());
		assertEquals("minecraft:air", block(world().EscapePointX, world().EscapePointY, world().EscapePointZ));
	}

	@Test
	void escapeWins() {
		run("/gamerule numberOfPages 1", "/gamerule mapSize 24", "key R", "tick 100");
		run("use " + pages().get(0));
		// One tick on the escape point after all pages are taken wins the round.
		List<String> out = run("tp " + world().EscapePointX + " " + world().EscapePointY + " " + world().EscapePointZ, "tick");
		assertTrue(has(out, "[broadcast] You escaped!"));
		assertTrue(has(out, "[broadcast] Steve collected the most pages!"));
		// Winning removes the MobEffects.f_19610_ effect and ends the game.
		assertFalse(c.player("Steve").effects.containsKey(MobEffects.f_19610_));
		assertFalse(map().IsGameActive);
	}

	@Test
	void losing() {
		plainRound(3);
		List<String> out = run("/kill @s");
		assertTrue(has(out, "[broadcast] You lost!"));
		// PagesCollected is a double, so the count may print as 0 or 0.0, and the regex accepts
		// both.
		assertTrue(out.stream().anyMatch(l -> l.matches("\\[broadcast\\] 0(\\.0)? out of 3 pages were collected!")), out.toString());
		assertTrue(has(out, "[sound Steve] haunted_woods:bell_sound ambient 0.9"));
		assertFalse(map().IsGameActive);
	}

	@Test
	void ambience() {
		plainRound(1);
		List<String> out = run("tick");
		assertTrue(has(out, "[stopsound Steve] music minecraft:music.creative") && has(out, "[stopsound Steve] music minecraft:music.game"));
		pv("Steve").AmbientDelay = 0;
		// At GameStage 0 an expired AmbientDelay plays no ambient sound but is rearmed between 250
		// and 550.
		assertNull(ambient(run("tick")));
		assertTrue(pv("Steve").AmbientDelay >= 250 && pv("Steve").AmbientDelay <= 550);
		map().GameStage = 1;
		List<String> played = new ArrayList<>();
		// At stage 1 the delay is forced to zero each tick; over 80 ticks at least one sound
		// plays, and none repeats the one just before it.
		for (int i = 0; i < 80; i++) {
			pv("Steve").AmbientDelay = 0;
			String s = ambient(run("tick"));
			if (s != null) {
				assertNotEquals(played.isEmpty() ? "" : played.get(played.size() - 1), s);
				played.add(s);
			}
		}
		assertFalse(played.isEmpty());
		c.player("Steve").m_21195_(MobEffects.f_19610_);
		pv("Steve").AmbientDelay = 0;
		run("tick");
		assertEquals("[player] Steve at 0.0 64.0 0.0 adventure effects: blindness 1200", run("player").get(0));
	}

	static String ambient(List<String> out) {
		return out.stream().filter(l -> l.matches(".*:(horror_strings|bass_echo|metal_echo|dark_echo|clinging_thud|abstraction) .*")).findFirst().orElse(null);
	}

	@Test
	void nearbySound() {
		plainRound(1);
		// A huge SlenderTimer keeps the countdown that moves the Slender from reaching zero during
		// the test.
		map().SlenderTimer = 1e9;
		// Six blocks west of the Slender, eerie_sound_2 plays at 0.45; it then stays silent for 96
		// ticks and plays again on the 97th.
		assertTrue(has(run("tp 95 64 101", "tick"), "[sound Steve] haunted_woods:eerie_sound_2 ambient 0.45"));
		assertFalse(has(run("tick 96"), "eerie_sound_2"));
		assertTrue(has(run("tick"), "eerie_sound_2"));
	}

	@Test
	void theme() {
		plainRound(1);
		assertTrue(has(run("tick"), "[sound Steve] haunted_woods:night_ambience ambient 1"));
		// Stage 0 plays night_ambience and rearms the theme timer to 262 ticks.
		assertEquals(262, pv("Steve").SlenderThemeStageTimer);
		// Rearm values for stages 1 to 4; stages 1 and 2 play at volume 2, stages 3 and 4 at 1.9.
		int[] rearm = {400, 276, 276, 294};
		for (int st = 1; st <= 4; st++) {
			map().GameStage = st;
			pv("Steve").SlenderThemeStageTimer = 0;
			assertTrue(has(run("tick"), "[sound Steve] haunted_woods:slender_theme_" + st + " ambient " + (st < 3 ? "2" : "1.9")));
			assertEquals(rearm[st - 1], pv("Steve").SlenderThemeStageTimer);
		}
		map().GameStage = 0;
		pv("Steve").SlenderThemeStageTimer = 0;
		assertFalse(has(run("/time set 6000", "tick"), "night_ambience"));
	}

	@Test
	void footsteps() {
		List<String> out = run("walk 1 0", "tick 16");
		assertEquals(2, count(out, "[sound Steve] haunted_woods:footsteps_grass player 0.9"));
	}

	@Test
	void staticOnScreen() {
		plainRound(1);
		map().SlenderTimer = 1e9;
		// The player stands 10 blocks west of the Slender and looks toward +x at it, so two ticks
		// give StaticTimer 2.
		run("tp 91 64 101", "look -90", "tick", "tick");
		assertEquals(2, pv("Steve").StaticTimer);
		List<String> out = List.of(), blits = List.of();
		// Static is drawn only on some frames, so render is retried up to 100 times until a blit
		// appears.
		for (int i = 0; i < 100 && blits.isEmpty(); i++)
			blits = (out = run("render")).stream().filter(l -> l.startsWith("[blit]")).toList();
		assertFalse(blits.isEmpty());
		assertTrue(out.indexOf(blits.get(blits.size() - 1)) < out.indexOf("[draw] \"Pages Collected:\" 4 2 -3355444"));
		for (String b : blits)
			assertTrue(b.matches("\\[blit\\] haunted_woods:textures/static[123]\\.png -?\\d+ -?\\d+ 550 350"), b);
		run("look 90", "tick");
		assertEquals(0, pv("Steve").StaticTimer);
		for (int i = 0; i < 20; i++)
			assertFalse(has(run("render"), "[blit]"));
	}

	@Test
	void overlay() {
		plainRound(3);
		List<String> out = run("render");
		// Each entry is a string with the x and y it is drawn at; with 0 pages the plural s
		// follows "page".
		for (String d : new String[] {"Pages Collected:\" 4 2", "0\" 88 2", "/\" 98 2", "3\" 105 2", "You've collected\" 4 134", "0\" 90 134",
				"page\" 99 133", "s\" 122 133"})
			assertTrue(has(out, "[draw] \"" + d), d);
		pickUp();
		out = run("render");
		assertTrue(has(out, "[draw] \"1\" 88 2") && has(out, "[draw] \"1\" 90 134"));
		assertFalse(has(out, "[draw] \"s\""));
		assertFalse(has(run("/stopgame", "render"), "[draw]"));
	}

	@Test
	void slenderTurn() {
		plainRound(8);
		Entity s = slender();
		run("tick");
		assertEquals(s.m_20185_(), map().SlenderxPos);
		assertEquals(s.m_20189_(), map().SlenderzPos);
		map().SlenderTimer = 5;
		run("tick");
		assertEquals(4, map().SlenderTimer);
		// Clears a 33 by 33 area six blocks high so that terrain does not affect where the Slender
		// is placed.
		for (int x = -16; x <= 16; x++)
			for (int z = -16; z <= 16; z++)
				for (int y = 64; y < 70; y++)
					put(x, y, z, Blocks.f_50016_.m_49966_());
		map().PagesCollected = 7;
		map().SlenderTimer = 0;
		run("tick");
		double dist = Math.hypot(s.m_20185_(), s.m_20189_());
		// With 7 of 8 pages taken and the timer at 0, the Slender moves to 8 to 14 blocks from the
		// origin on the +z side, and the timer restarts.
		assertTrue(dist > 7.99 && dist < 14.01 && s.m_20189_() > 6, s.m_20185_() + " " + s.m_20189_());
		assertTrue(map().SlenderTimer > 0);
		for (int d : new int[] {3, -3}) {
			// Worked case: d 3 puts the player 3 along x and 4 along z from the Slender, 5 blocks
			// away; 4 * d / 3 is exact for d = ±3.
			run("tp " + (s.m_20185_() + d) + " 64 " + (s.m_20189_() + 4 * d / 3), "tick");
			assertEquals(s.m_20185_(), map().SlenderxPos);
			// The Slender's yaw must match atan2(-dx, dz) toward the player, the same form as the
			// look check, with the difference wrapped into -180 to 180.
			assertEquals(0, ((s.m_146908_() - Math.toDegrees(Math.atan2(-d, 4 * d / 3))) % 360 + 540) % 360 - 180, 0.01);
		}
	}

	@Test
	void slenderHurt() {
		run("key 0");
		Entity s = slender();
		double x = s.m_20185_(), y = s.m_20186_(), z = s.m_20189_();
		assertTrue(has(run("attack"), "[attack] haunted_woods:slender"));
		// A hit moves the Slender at most 1.1 blocks sideways and up to 1.1 blocks up, and leaves
		// it alive.
		assertTrue(Math.abs(s.m_20185_() - x) <= 1.1 && Math.abs(s.m_20189_() - z) <= 1.1 && s.m_20186_() >= y && s.m_20186_() <= y + 1.1);
		assertTrue(map().IsSlenderAlive);
		assertFalse(has(run("key 0"), "[spawn]"));
		assertEquals(1, c.level.entities.stream().filter(e -> e != c.player("Steve")).count());
		assertTrue(has(run("/kill @e[type=haunted_woods:slender]"), "[remove] haunted_woods:slender"));
		assertFalse(map().IsSlenderAlive);
		// Killing it clears IsSlenderAlive, after which key 0 spawns a new one.
		assertTrue(has(run("key 0"), "[spawn] haunted_woods:slender"));
	}

	@Test
	void slenderModel() {
		assertEquals(List.of("[model] haunted_woods:textures/slender_texture.png 27"), run("key 0", "render").stream().filter(l -> l.startsWith("[model]")).toList());
	}

	@Test
	void oldRailing() {
		RailingCreationVersionTwoProcedure.execute(c.level);
		// Run directly, the older railing puts bars at z -25 from y 64 to 83, 20 high, with air at
		// y 84.
		for (int y = 64; y < 84; y++)
			assertEquals("minecraft:iron_bars", block(0, y, -25));
		assertEquals("minecraft:air", block(0, 84, -25));
		for (int[] s : new int[][] {{1, 0}, {-1, 0}, {0, 1}})
			assertTrue(Stream.of(25, 26).anyMatch(d -> block(s[0] * d, 70, s[1] * d).equals("minecraft:iron_bars")));
		assertTrue(map().PlacedRailings);
		put(0, 64, -25, Blocks.f_50016_.m_49966_());
		RailingCreationVersionTwoProcedure.execute(c.level);
		// PlacedRailings blocks a second run, so the removed bar stays air.
		assertEquals("minecraft:air", block(0, 64, -25));
	}

	@Test
	void transparency() {
		map().IsSlenderInvisible = true;
		// The transparency condition follows IsSlenderInvisible both ways.
		assertTrue(SlenderTransparentEntityModelConditionProcedure.execute(c.level));
		map().IsSlenderInvisible = false;
		assertFalse(SlenderTransparentEntityModelConditionProcedure.execute(c.level));
	}
}

/*
 * Handles a right-click on a page block while a game is running. It raises the shared page count
 * and the clicking entity's own count, rerolls SlenderTimer, and moves GameStage to one of four
 * stages based on the fraction of the NUMBEROFPAGES game rule collected. When the shared count
 * reaches PageNumberAmount exactly, it either opens an escape gap in the barrier named by
 * EscapeRouteDirection and announces it, or calls WinProcedureProcedure when the fence or escape
 * game rule is off. Finally it replaces the clicked block, swings the main hand and plays a
 * page-flip sound. Map variables are re-read through get(world) at each use and pushed with
 * syncData after every change.
 */
package net.mcreator.hauntedwoods.procedures;

import java.util.Random;

import net.mcreator.hauntedwoods.init.HauntedWoodsModGameRules;
import net.mcreator.hauntedwoods.network.HauntedWoodsModVariables;
import net.minecraft.Util;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.ChatType;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.server.ServerLifecycleHooks;

public class PageOnBlockRightClickedProcedure {
	/**
	 * Receives the clicked block's coordinates and the clicking entity. A null entity returns at
	 * once, so no counter, block or sound is touched.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// When no game is active nothing happens at all: the page block stays in place and no
		// sound plays.
		if (HauntedWoodsModVariables.MapVariables.get(world).IsGameActive) {
			// The shared count rises on every collected page, whoever collects it, and the stage
			// and end checks below all read this value.
			HauntedWoodsModVariables.MapVariables.get(world).PagesCollected = HauntedWoodsModVariables.MapVariables.get(world).PagesCollected + 1;
			HauntedWoodsModVariables.MapVariables.get(world).syncData(world);
			// Without the capability, ifPresent skips the write. The map count still rises, but
			// this entity's own count does not.
			entity.getCapability(HauntedWoodsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.PlayerCollectedPages = capability.PlayerCollectedPages + 1;
				capability.syncPlayerVariables(entity);
			});
			// Each collected page rerolls SlenderTimer to a random value between the bounds 20 and
			// 50, then syncs the map data again.
			HauntedWoodsModVariables.MapVariables.get(world).SlenderTimer = Mth.m_14072_(new Random(), 20, 50);
			HauntedWoodsModVariables.MapVariables.get(world).syncData(world);
			// The stage comes from the collected fraction of the NUMBEROFPAGES rule, tested from
			// the highest threshold down so the first match wins. With the rule at 8: page 1 gives
			// 1.0001/8 ≈ 0.125, stage 1; page 3 ≈ 0.375, stage 2; page 5 ≈ 0.625, stage 3; page 7
			// ≈ 0.875, stage 4. The added 0.0001 keeps a count that lands exactly on a threshold
			// on the higher side. A rule value of 0 makes the double division yield infinity, so
			// the stage jumps to 4.
			if ((HauntedWoodsModVariables.MapVariables.get(world).PagesCollected + 0.0001) / world.m_6106_().m_5470_().m_46215_(HauntedWoodsModGameRules.NUMBEROFPAGES) >= 0.875) {
				// The stage is written and synced only when it changes, so further pages within
				// the same band cause no extra sync.
				if (!(HauntedWoodsModVariables.MapVariables.get(world).GameStage == 4)) {
					HauntedWoodsModVariables.MapVariables.get(world).GameStage = 4;
					HauntedWoodsModVariables.MapVariables.get(world).syncData(world);
				}
			} else if ((HauntedWoodsModVariables.MapVariables.get(world).PagesCollected + 0.0001) / world.m_6106_().m_5470_().m_46215_(HauntedWoodsModGameRules.NUMBEROFPAGES) >= 0.625) {
				if (!(HauntedWoodsModVariables.MapVariables.get(world).GameStage == 3)) {
					HauntedWoodsModVariables.MapVariables.get(world).GameStage = 3;
					HauntedWoodsModVariables.MapVariables.get(world).syncData(world);
				}
			} else if ((HauntedWoodsModVariables.MapVariables.get(world).PagesCollected + 0.0001) / world.m_6106_().m_5470_().m_46215_(HauntedWoodsModGameRules.NUMBEROFPAGES) >= 0.375) {
				if (!(HauntedWoodsModVariables.MapVariables.get(world).GameStage == 2)) {
					HauntedWoodsModVariables.MapVariables.get(world).GameStage = 2;
					HauntedWoodsModVariables.MapVariables.get(world).syncData(world);
				}
			} else if ((HauntedWoodsModVariables.MapVariables.get(world).PagesCollected + 0.0001) / world.m_6106_().m_5470_().m_46215_(HauntedWoodsModGameRules.NUMBEROFPAGES) > 0) {
				if (!(HauntedWoodsModVariables.MapVariables.get(world).GameStage == 1)) {
					HauntedWoodsModVariables.MapVariables.get(world).GameStage = 1;
					HauntedWoodsModVariables.MapVariables.get(world).syncData(world);
				}
			}
			// This is exact equality with PageNumberAmount, a map variable separate from the
			// NUMBEROFPAGES rule. The end sequence runs only on the page that makes the two equal;
			// a count that passes it without matching never triggers it.
			if (HauntedWoodsModVariables.MapVariables.get(world).PagesCollected == HauntedWoodsModVariables.MapVariables.get(world).PageNumberAmount) {
				// An escape gap is opened only when both GENERATEFENCE and ISESCAPEREQUIRED are
				// on. If either is off, the last page wins the game immediately.
				if (world.m_6106_().m_5470_().m_46207_(HauntedWoodsModGameRules.GENERATEFENCE) && world.m_6106_().m_5470_().m_46207_(HauntedWoodsModGameRules.ISESCAPEREQUIRED)) {
					// EscapeRouteDirection picks which side of the barrier opens. Any value other
					// than the four lowercase names gets only the no-escape message, and no blocks
					// change.
					if ((HauntedWoodsModVariables.WorldVariables.get(world).EscapeRouteDirection).equals("north")) {
						// The chat broadcast runs only when this world is not the client side. It
						// is skipped silently when no current server is available.
						if (!world.m_5776_()) {
							MinecraftServer _server = ServerLifecycleHooks.getCurrentServer();
							if (_server != null)
								_server.m_6846_().m_11264_(new TextComponent("Quick! The escape route is located at the northern barrier!"), ChatType.SYSTEM, Util.f_137441_);
						}
						// For north the gap is two blocks wide and two high: the escape point and
						// the block above it, plus the same pair one block toward +z, all set to
						// one block state. The block under the escape point gets a different
						// state.
						world.m_7731_(new BlockPos(HauntedWoodsModVariables.WorldVariables.get(world).EscapePointX, HauntedWoodsModVariables.WorldVariables.get(world).EscapePointY, HauntedWoodsModVariables.WorldVariables.get(world).EscapePointZ),
								Blocks.f_50016_.m_49966_(), 3);
						world.m_7731_(new BlockPos(HauntedWoodsModVariables.WorldVariables.get(world).EscapePointX, HauntedWoodsModVariables.WorldVariables.get(world).EscapePointY + 1, HauntedWoodsModVariables.WorldVariables.get(world).EscapePointZ),
								Blocks.f_50016_.m_49966_(), 3);
						world.m_7731_(new BlockPos(HauntedWoodsModVariables.WorldVariables.get(world).EscapePointX, HauntedWoodsModVariables.WorldVariables.get(world).EscapePointY, HauntedWoodsModVariables.WorldVariables.get(world).EscapePointZ + 1),
								Blocks.f_50016_.m_49966_(), 3);
						world.m_7731_(new BlockPos(HauntedWoodsModVariables.WorldVariables.get(world).EscapePointX, HauntedWoodsModVariables.WorldVariables.get(world).EscapePointY + 1, HauntedWoodsModVariables.WorldVariables.get(world).EscapePointZ + 1),
								Blocks.f_50016_.m_49966_(), 3);
						world.m_7731_(new BlockPos(HauntedWoodsModVariables.WorldVariables.get(world).EscapePointX, HauntedWoodsModVariables.WorldVariables.get(world).EscapePointY - 1, HauntedWoodsModVariables.WorldVariables.get(world).EscapePointZ),
								Blocks.f_50470_.m_49966_(), 3);
						{
							// Turns the block now at the escape point toward the route direction.
							// A "facing" property that accepts the direction is set to it;
							// otherwise an "axis" property is set to the direction's axis; a block
							// with neither is left unchanged. The escape point was just
							// overwritten, so this acts on the new state.
							Direction _dir = Direction.NORTH;
							BlockPos _pos = new BlockPos(HauntedWoodsModVariables.WorldVariables.get(world).EscapePointX, HauntedWoodsModVariables.WorldVariables.get(world).EscapePointY, HauntedWoodsModVariables.WorldVariables.get(world).EscapePointZ);
							BlockState _bs = world.m_8055_(_pos);
							Property<?> _property = _bs.m_60734_().m_49965_().m_61081_("facing");
							if (_property instanceof DirectionProperty dp && dp.m_6908_().contains(_dir))
								world.m_7731_(_pos, _bs.m_61124_(dp, _dir), 3);
							else if ((_property = _bs.m_60734_().m_49965_().m_61081_("axis")) instanceof EnumProperty ep && ep.m_6908_().contains(_dir.m_122434_()))
								world.m_7731_(_pos, _bs.m_61124_(ep, _dir.m_122434_()), 3);
						}
					} else if ((HauntedWoodsModVariables.WorldVariables.get(world).EscapeRouteDirection).equals("south")) {
						if (!world.m_5776_()) {
							MinecraftServer _server = ServerLifecycleHooks.getCurrentServer();
							if (_server != null)
								_server.m_6846_().m_11264_(new TextComponent("Quick! The escape route is located at the southern barrier!"), ChatType.SYSTEM, Util.f_137441_);
						}
						// Same gap layout as north, but the second column is at z-1.
						world.m_7731_(new BlockPos(HauntedWoodsModVariables.WorldVariables.get(world).EscapePointX, HauntedWoodsModVariables.WorldVariables.get(world).EscapePointY, HauntedWoodsModVariables.WorldVariables.get(world).EscapePointZ),
								Blocks.f_50016_.m_49966_(), 3);
						world.m_7731_(new BlockPos(HauntedWoodsModVariables.WorldVariables.get(world).EscapePointX, HauntedWoodsModVariables.WorldVariables.get(world).EscapePointY + 1, HauntedWoodsModVariables.WorldVariables.get(world).EscapePointZ),
								Blocks.f_50016_.m_49966_(), 3);
						world.m_7731_(new BlockPos(HauntedWoodsModVariables.WorldVariables.get(world).EscapePointX, HauntedWoodsModVariables.WorldVariables.get(world).EscapePointY, HauntedWoodsModVariables.WorldVariables.get(world).EscapePointZ - 1),
								Blocks.f_50016_.m_49966_(), 3);
						world.m_7731_(new BlockPos(HauntedWoodsModVariables.WorldVariables.get(world).EscapePointX, HauntedWoodsModVariables.WorldVariables.get(world).EscapePointY + 1, HauntedWoodsModVariables.WorldVariables.get(world).EscapePointZ - 1),
								Blocks.f_50016_.m_49966_(), 3);
						world.m_7731_(new BlockPos(HauntedWoodsModVariables.WorldVariables.get(world).EscapePointX, HauntedWoodsModVariables.WorldVariables.get(world).EscapePointY - 1, HauntedWoodsModVariables.WorldVariables.get(world).EscapePointZ),
								Blocks.f_50470_.m_49966_(), 3);
						{
							// Same rotation step as north, using SOUTH and its axis.
							Direction _dir = Direction.SOUTH;
							BlockPos _pos = new BlockPos(HauntedWoodsModVariables.WorldVariables.get(world).EscapePointX, HauntedWoodsModVariables.WorldVariables.get(world).EscapePointY, HauntedWoodsModVariables.WorldVariables.get(world).EscapePointZ);
							BlockState _bs = world.m_8055_(_pos);
							Property<?> _property = _bs.m_60734_().m_49965_().m_61081_("facing");
							if (_property instanceof DirectionProperty dp && dp.m_6908_().contains(_dir))
								world.m_7731_(_pos, _bs.m_61124_(dp, _dir), 3);
							else if ((_property = _bs.m_60734_().m_49965_().m_61081_("axis")) instanceof EnumProperty ep && ep.m_6908_().contains(_dir.m_122434_()))
								world.m_7731_(_pos, _bs.m_61124_(ep, _dir.m_122434_()), 3);
						}
					} else if ((HauntedWoodsModVariables.WorldVariables.get(world).EscapeRouteDirection).equals("west")) {
						if (!world.m_5776_()) {
							MinecraftServer _server = ServerLifecycleHooks.getCurrentServer();
							if (_server != null)
								_server.m_6846_().m_11264_(new TextComponent("Quick! The escape route is located at the western barrier!"), ChatType.SYSTEM, Util.f_137441_);
						}
						// Same gap layout, with the second column at x+1.
						world.m_7731_(new BlockPos(HauntedWoodsModVariables.WorldVariables.get(world).EscapePointX, HauntedWoodsModVariables.WorldVariables.get(world).EscapePointY, HauntedWoodsModVariables.WorldVariables.get(world).EscapePointZ),
								Blocks.f_50016_.m_49966_(), 3);
						world.m_7731_(new BlockPos(HauntedWoodsModVariables.WorldVariables.get(world).EscapePointX, HauntedWoodsModVariables.WorldVariables.get(world).EscapePointY + 1, HauntedWoodsModVariables.WorldVariables.get(world).EscapePointZ),
								Blocks.f_50016_.m_49966_(), 3);
						world.m_7731_(new BlockPos(HauntedWoodsModVariables.WorldVariables.get(world).EscapePointX + 1, HauntedWoodsModVariables.WorldVariables.get(world).EscapePointY, HauntedWoodsModVariables.WorldVariables.get(world).EscapePointZ),
								Blocks.f_50016_.m_49966_(), 3);
						world.m_7731_(new BlockPos(HauntedWoodsModVariables.WorldVariables.get(world).EscapePointX + 1, HauntedWoodsModVariables.WorldVariables.get(world).EscapePointY + 1, HauntedWoodsModVariables.WorldVariables.get(world).EscapePointZ),
								Blocks.f_50016_.m_49966_(), 3);
						world.m_7731_(new BlockPos(HauntedWoodsModVariables.WorldVariables.get(world).EscapePointX, HauntedWoodsModVariables.WorldVariables.get(world).EscapePointY - 1, HauntedWoodsModVariables.WorldVariables.get(world).EscapePointZ),
								Blocks.f_50470_.m_49966_(), 3);
						{
							// Same rotation step, using WEST and its axis.
							Direction _dir = Direction.WEST;
							BlockPos _pos = new BlockPos(HauntedWoodsModVariables.WorldVariables.get(world).EscapePointX, HauntedWoodsModVariables.WorldVariables.get(world).EscapePointY, HauntedWoodsModVariables.WorldVariables.get(world).EscapePointZ);
							BlockState _bs = world.m_8055_(_pos);
							Property<?> _property = _bs.m_60734_().m_49965_().m_61081_("facing");
							if (_property instanceof DirectionProperty dp && dp.m_6908_().contains(_dir))
								world.m_7731_(_pos, _bs.m_61124_(dp, _dir), 3);
							else if ((_property = _bs.m_60734_().m_49965_().m_61081_("axis")) instanceof EnumProperty ep && ep.m_6908_().contains(_dir.m_122434_()))
								world.m_7731_(_pos, _bs.m_61124_(ep, _dir.m_122434_()), 3);
						}
					} else if ((HauntedWoodsModVariables.WorldVariables.get(world).EscapeRouteDirection).equals("east")) {
						if (!world.m_5776_()) {
							MinecraftServer _server = ServerLifecycleHooks.getCurrentServer();
							if (_server != null)
								_server.m_6846_().m_11264_(new TextComponent("Quick! The escape route is located somewhere at the eastern barrier!"), ChatType.SYSTEM, Util.f_137441_);
						}
						// Same gap layout, with the second column at x-1.
						world.m_7731_(new BlockPos(HauntedWoodsModVariables.WorldVariables.get(world).EscapePointX, HauntedWoodsModVariables.WorldVariables.get(world).EscapePointY, HauntedWoodsModVariables.WorldVariables.get(world).EscapePointZ),
								Blocks.f_50016_.m_49966_(), 3);
						world.m_7731_(new BlockPos(HauntedWoodsModVariables.WorldVariables.get(world).EscapePointX, HauntedWoodsModVariables.WorldVariables.get(world).EscapePointY + 1, HauntedWoodsModVariables.WorldVariables.get(world).EscapePointZ),
								Blocks.f_50016_.m_49966_(), 3);
						world.m_7731_(new BlockPos(HauntedWoodsModVariables.WorldVariables.get(world).EscapePointX - 1, HauntedWoodsModVariables.WorldVariables.get(world).EscapePointY, HauntedWoodsModVariables.WorldVariables.get(world).EscapePointZ),
								Blocks.f_50016_.m_49966_(), 3);
						world.m_7731_(new BlockPos(HauntedWoodsModVariables.WorldVariables.get(world).EscapePointX - 1, HauntedWoodsModVariables.WorldVariables.get(world).EscapePointY + 1, HauntedWoodsModVariables.WorldVariables.get(world).EscapePointZ),
								Blocks.f_50016_.m_49966_(), 3);
						world.m_7731_(new BlockPos(HauntedWoodsModVariables.WorldVariables.get(world).EscapePointX, HauntedWoodsModVariables.WorldVariables.get(world).EscapePointY - 1, HauntedWoodsModVariables.WorldVariables.get(world).EscapePointZ),
								Blocks.f_50470_.m_49966_(), 3);
						{
							// Same rotation step, using EAST and its axis.
							Direction _dir = Direction.EAST;
							BlockPos _pos = new BlockPos(HauntedWoodsModVariables.WorldVariables.get(world).EscapePointX, HauntedWoodsModVariables.WorldVariables.get(world).EscapePointY, HauntedWoodsModVariables.WorldVariables.get(world).EscapePointZ);
							BlockState _bs = world.m_8055_(_pos);
							Property<?> _property = _bs.m_60734_().m_49965_().m_61081_("facing");
							if (_property instanceof DirectionProperty dp && dp.m_6908_().contains(_dir))
								world.m_7731_(_pos, _bs.m_61124_(dp, _dir), 3);
							else if ((_property = _bs.m_60734_().m_49965_().m_61081_("axis")) instanceof EnumProperty ep && ep.m_6908_().contains(_dir.m_122434_()))
								world.m_7731_(_pos, _bs.m_61124_(ep, _dir.m_122434_()), 3);
						}
					} else {
						// No recognised direction: players are told there is no escape, and the
						// barrier stays closed.
						if (!world.m_5776_()) {
							MinecraftServer _server = ServerLifecycleHooks.getCurrentServer();
							if (_server != null)
								_server.m_6846_().m_11264_(new TextComponent("There is no escape ..."), ChatType.SYSTEM, Util.f_137441_);
						}
					}
				} else {
					// With either rule off, the last page ends the game through
					// WinProcedureProcedure instead of opening a route.
					WinProcedureProcedure.execute(world);
				}
			}
			// The clicked page block is replaced only after the counting and end checks, so it is
			// removed on every collected page, including the final one.
			world.m_7731_(new BlockPos(x, y, z), Blocks.f_50016_.m_49966_(), 3);
			// Only living entities can swing a hand, so other entity types skip the animation.
			if (entity instanceof LivingEntity _entity)
				_entity.m_21011_(InteractionHand.MAIN_HAND, true);
			// The sound is played by running a command from a source at the page's coordinates
			// with permission level 4 and no entity. @p selects the player nearest that position,
			// who need not be the entity that clicked. On a world that is not a ServerLevel, no
			// sound plays.
			if (world instanceof ServerLevel _level)
				_level.m_142572_().m_129892_().m_82117_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", new TextComponent(""), _level.m_142572_(), null).m_81324_(),
						"playsound haunted_woods:page_flip player @p ~ ~ ~ 1");
		}
	}
}

/*
 * Sets up a new round around the level's spawn position, but only when no game is running and the
 * spawn differs from the one stored by the last completed setup. It may place objectives first. It
 * then resets the round counters and can build a fence square in the overworld with an escape
 * point on one side. It removes animals and mobs near the caller, spawns one Slender, and resets
 * each online player's capability fields, respawn point, position and game mode. The spawn is
 * recorded near the end, and that record is what blocks a second setup at the same spawn.
 */
package net.mcreator.hauntedwoods.procedures;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Random;
import java.util.stream.Collectors;

import net.mcreator.hauntedwoods.entity.SlenderEntity;
import net.mcreator.hauntedwoods.init.HauntedWoodsModEntities;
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
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.server.ServerLifecycleHooks;

public class RailingCreationProcedure {
	/**
	 * x, y and z serve only as the centre of the mob-clearing box and as the origin of the time
	 * command. Everything else is placed relative to the spawn position read from world.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z) {
		double offsetx = 0;
		double offsety = 0;
		double offsetz = 0;
		double height = 0;
		double distance = 0;
		String escapedir = "";

		// Nothing happens while a game is active, so a round is never rebuilt over a running one.
		if (!(HauntedWoodsModVariables.MapVariables.get(world).IsGameActive)) {
			// Compares the current spawn with the last spawn that completed a setup. If all three
			// coordinates match, the only effect is a server-wide chat message.
			if ((world.m_6106_().m_6789_() == HauntedWoodsModVariables.MapVariables.get(world).LatestWorldSpawnX)
					&& (world.m_6106_().m_6527_() == HauntedWoodsModVariables.MapVariables.get(world).LatestWorldSpawnY)
					&& (world.m_6106_().m_6526_() == HauntedWoodsModVariables.MapVariables.get(world).LatestWorldSpawnZ)) {
				if (!world.m_5776_()) {
					MinecraftServer _mcServ = ServerLifecycleHooks.getCurrentServer();
					if (_mcServ != null)
						_mcServ.m_6846_().m_11264_(new TextComponent(("Mod generation in the area of this worldspawn position has already been attempted!")),
								ChatType.SYSTEM, Util.f_137441_);
				}
			} else {
				// With page generation on, PlaceObjectivesProcedure runs first and
				// SuitableWorldSpawn is read only after it returns. With page generation off, the
				// flag is forced true, so setup always continues.
				if (world.m_6106_().m_5470_().m_46207_(HauntedWoodsModGameRules.GENERATEPAGES)) {
					PlaceObjectivesProcedure.execute(world);
				} else {
					HauntedWoodsModVariables.MapVariables.get(world).SuitableWorldSpawn = true;
					HauntedWoodsModVariables.MapVariables.get(world).syncData(world);
				}
				// Every remaining step, including recording the spawn, runs only when
				// SuitableWorldSpawn is true. Otherwise the spawn stays unrecorded, and a later
				// call at the same spawn tries again.
				if (HauntedWoodsModVariables.MapVariables.get(world).SuitableWorldSpawn) {
					HauntedWoodsModVariables.MapVariables.get(world).DeadPlayers = 0;
					HauntedWoodsModVariables.MapVariables.get(world).syncData(world);
					HauntedWoodsModVariables.MapVariables.get(world).PlayersEscaped = 0;
					HauntedWoodsModVariables.MapVariables.get(world).syncData(world);
					HauntedWoodsModVariables.MapVariables.get(world).PagesCollected = 0;
					HauntedWoodsModVariables.MapVariables.get(world).syncData(world);
					// FENCEHEIGHT and MAPSIZE are integer game rules copied into doubles. distance
					// is the full side length, so the fence runs from -distance/2 to +distance/2
					// around the spawn.
					height = world.m_6106_().m_5470_().m_46215_(HauntedWoodsModGameRules.FENCEHEIGHT);
					distance = world.m_6106_().m_5470_().m_46215_(HauntedWoodsModGameRules.MAPSIZE);
					// PageNumberAmount takes the value the NUMBEROFPAGES rule has at the moment of
					// setup.
					HauntedWoodsModVariables.MapVariables.get(world).PageNumberAmount = world.m_6106_().m_5470_()
							.m_46215_(HauntedWoodsModGameRules.NUMBEROFPAGES);
					HauntedWoodsModVariables.MapVariables.get(world).syncData(world);
					if (world.m_6106_().m_5470_().m_46207_(HauntedWoodsModGameRules.GENERATEFENCE)) {
						HauntedWoodsModVariables.MapVariables.get(world).PlacedRailings = true;
						HauntedWoodsModVariables.MapVariables.get(world).syncData(world);
						// Set before the fence walk. The walk replaces it only when a column wins
						// the escape roll, so "undefined" remains if no column wins.
						HauntedWoodsModVariables.WorldVariables.get(world).EscapeRouteDirection = "undefined";
						HauntedWoodsModVariables.WorldVariables.get(world).syncData(world);
						// Each else-if draws a fresh random number, so the four chances differ.
						// North is 25%, south 0.75 × 0.25 = 18.75%, west 0.75² × 0.25 ≈ 14.06%,
						// and east takes the remaining 0.75³ ≈ 42.19%.
						if (Math.random() < 0.25) {
							escapedir = "north";
						} else if (Math.random() < 0.25) {
							escapedir = "south";
						} else if (Math.random() < 0.25) {
							escapedir = "west";
						} else {
							escapedir = "east";
						}
						if (world instanceof ServerLevel _level) {
							// the fence is always built in the overworld; the original level is restored afterwards
							LevelAccessor _worldorig = world;
							// The fence and the escape variables are written through the
							// overworld. The caller's level is put back once the fence stands, so
							// the later steps act on it.
							world = _level.m_142572_().m_129880_(Level.f_46428_);
							// If the overworld lookup gives null, the whole walk is skipped, and
							// world is still restored afterwards.
							if (world != null) {
								// The walk starts at corner (-d/2, -d/2). offsety is never reset
								// between columns, so each column's ground search begins at the
								// top of the previous column rather than at the spawn height.
								offsetx = distance / -2;
								offsety = 0;
								offsetz = distance / -2;
								// walk the four sides of the square around the world spawn, dropping each column onto the ground
								while ((offsetx <= distance / 2)) {
									// The scan climbs while the block test passes, stopping below
									// y 320. It then descends while the test fails, stopping above
									// y -64. The +1 that follows puts the column's base one block
									// above the first passing block found on the way down.
									while (((world.m_8055_(
											new BlockPos((world.m_6106_().m_6789_() + offsetx), (world.m_6106_().m_6527_() + offsety), (world.m_6106_().m_6526_() + offsetz)))
											.m_60815_())) && ((world.m_6106_().m_6527_() + offsety) < 320)) {
										offsety = offsety + 1;
									}
									while ((!(world.m_8055_(new BlockPos((world.m_6106_().m_6789_() + offsetx),
											(world.m_6106_().m_6527_() + offsety), (world.m_6106_().m_6526_() + offsetz))).m_60815_()))
											&& ((world.m_6106_().m_6527_() + offsety) > -64)) {
										offsety = offsety - 1;
									}
									offsety = offsety + 1;
									if (escapedir.equals("north")) {
										// A column is a candidate only if the block under its base
										// passes the test. A column whose downward scan hit the
										// -64 stop without finding a passing block is therefore
										// skipped.
										if (((world.m_8055_(new BlockPos((world.m_6106_().m_6789_() + offsetx), (world.m_6106_().m_6527_() + offsety - 1),
												(world.m_6106_().m_6526_() + offsetz)))).m_60815_())) {
											// Each winning column overwrites the escape point, so
											// the last winner on the side is kept. The threshold
											// falls from 1.7001 at x = -d/2 to -0.2999 at +d/2.
											// For distance 100 it is 1.7001 at -50, so that column
											// always wins, 0.7001 at 0 and 0.0001 at 35; from 36
											// on no column can win. With MAPSIZE 0 the ratio is
											// NaN and no column wins.
											if ((Math.random() <= (1.0e-4 - (offsetx / (distance * 0.5)) + 0.7))) {
												HauntedWoodsModVariables.WorldVariables.get(world).EscapePointX = (world.m_6106_().m_6789_() + offsetx);
												HauntedWoodsModVariables.WorldVariables.get(world).syncData(world);
												HauntedWoodsModVariables.WorldVariables.get(world).EscapePointY = (world.m_6106_().m_6527_() + offsety);
												HauntedWoodsModVariables.WorldVariables.get(world).syncData(world);
												HauntedWoodsModVariables.WorldVariables.get(world).EscapePointZ = (world.m_6106_().m_6526_() + offsetz);
												HauntedWoodsModVariables.WorldVariables.get(world).syncData(world);
												HauntedWoodsModVariables.WorldVariables.get(world).EscapeRouteDirection = escapedir;
												HauntedWoodsModVariables.WorldVariables.get(world).syncData(world);
											}
										}
									}
									// Places up to height fence blocks upward from the base,
									// leaving any position that passes the block test untouched.
									// offsety still advances on those skipped positions, so each
									// column ends exactly height blocks above its base. Flag 3
									// updates neighbours and sends the change to clients.
									for (int index0 = 0; index0 < (int) (height); index0++) {
										if (!(world.m_8055_(new BlockPos((world.m_6106_().m_6789_() + offsetx), (world.m_6106_().m_6527_() + offsety),
												(world.m_6106_().m_6526_() + offsetz))).m_60815_())) {
											world.m_7731_(new BlockPos((world.m_6106_().m_6789_() + offsetx), (world.m_6106_().m_6527_() + offsety), (world.m_6106_().m_6526_() + offsetz)),
													Blocks.f_50183_.m_49966_(), 3);
										}
										offsety = offsety + 1;
									}
									offsetx = offsetx + 1;
								}
								// The second side runs at x = d/2 + 1 with z rising. Its "east"
								// roll uses offsetz with the same threshold, so the early columns
								// of this side are the likely winners.
								while ((offsetz <= distance / 2)) {
									while (((world.m_8055_(
											new BlockPos((world.m_6106_().m_6789_() + offsetx), (world.m_6106_().m_6527_() + offsety), (world.m_6106_().m_6526_() + offsetz)))
											.m_60815_())) && ((world.m_6106_().m_6527_() + offsety) < 320)) {
										offsety = offsety + 1;
									}
									while ((!(world.m_8055_(new BlockPos((world.m_6106_().m_6789_() + offsetx),
											(world.m_6106_().m_6527_() + offsety), (world.m_6106_().m_6526_() + offsetz))).m_60815_()))
											&& ((world.m_6106_().m_6527_() + offsety) > -64)) {
										offsety = offsety - 1;
									}
									offsety = offsety + 1;
									if (escapedir.equals("east")) {
										if (((world.m_8055_(new BlockPos((world.m_6106_().m_6789_() + offsetx), (world.m_6106_().m_6527_() + offsety - 1),
												(world.m_6106_().m_6526_() + offsetz)))).m_60815_())) {
											if ((Math.random() <= (1.0e-4 - (offsetz / (distance * 0.5)) + 0.7))) {
												HauntedWoodsModVariables.WorldVariables.get(world).EscapePointX = (world.m_6106_().m_6789_() + offsetx);
												HauntedWoodsModVariables.WorldVariables.get(world).syncData(world);
												HauntedWoodsModVariables.WorldVariables.get(world).EscapePointY = (world.m_6106_().m_6527_() + offsety);
												HauntedWoodsModVariables.WorldVariables.get(world).syncData(world);
												HauntedWoodsModVariables.WorldVariables.get(world).EscapePointZ = (world.m_6106_().m_6526_() + offsetz);
												HauntedWoodsModVariables.WorldVariables.get(world).syncData(world);
												HauntedWoodsModVariables.WorldVariables.get(world).EscapeRouteDirection = escapedir;
												HauntedWoodsModVariables.WorldVariables.get(world).syncData(world);
											}
										}
									}
									for (int index1 = 0; index1 < (int) (height); index1++) {
										if (!(world.m_8055_(new BlockPos((world.m_6106_().m_6789_() + offsetx), (world.m_6106_().m_6527_() + offsety),
												(world.m_6106_().m_6526_() + offsetz))).m_60815_())) {
											world.m_7731_(new BlockPos((world.m_6106_().m_6789_() + offsetx), (world.m_6106_().m_6527_() + offsety), (world.m_6106_().m_6526_() + offsetz)),
													Blocks.f_50183_.m_49966_(), 3);
										}
										offsety = offsety + 1;
									}
									offsetz = offsetz + 1;
								}
								// The third side runs back along z = d/2 + 1 with x falling, and
								// its "south" roll still uses offsetx. The threshold therefore
								// rises as the walk goes on. For distance 100 no column wins until
								// x reaches 35, and the final column at x = -50 always wins if its
								// base is found, so that corner column becomes the escape point.
								while ((offsetx >= distance / -2)) {
									while (((world.m_8055_(
											new BlockPos((world.m_6106_().m_6789_() + offsetx), (world.m_6106_().m_6527_() + offsety), (world.m_6106_().m_6526_() + offsetz)))
											.m_60815_())) && ((world.m_6106_().m_6527_() + offsety) < 320)) {
										offsety = offsety + 1;
									}
									while ((!(world.m_8055_(new BlockPos((world.m_6106_().m_6789_() + offsetx),
											(world.m_6106_().m_6527_() + offsety), (world.m_6106_().m_6526_() + offsetz))).m_60815_()))
											&& ((world.m_6106_().m_6527_() + offsety) > -64)) {
										offsety = offsety - 1;
									}
									offsety = offsety + 1;
									if (escapedir.equals("south")) {
										if (((world.m_8055_(new BlockPos((world.m_6106_().m_6789_() + offsetx), (world.m_6106_().m_6527_() + offsety - 1),
												(world.m_6106_().m_6526_() + offsetz)))).m_60815_())) {
											if ((Math.random() <= (1.0e-4 - (offsetx / (distance * 0.5)) + 0.7))) {
												HauntedWoodsModVariables.WorldVariables.get(world).EscapePointX = (world.m_6106_().m_6789_() + offsetx);
												HauntedWoodsModVariables.WorldVariables.get(world).syncData(world);
												HauntedWoodsModVariables.WorldVariables.get(world).EscapePointY = (world.m_6106_().m_6527_() + offsety);
												HauntedWoodsModVariables.WorldVariables.get(world).syncData(world);
												HauntedWoodsModVariables.WorldVariables.get(world).EscapePointZ = (world.m_6106_().m_6526_() + offsetz);
												HauntedWoodsModVariables.WorldVariables.get(world).syncData(world);
												HauntedWoodsModVariables.WorldVariables.get(world).EscapeRouteDirection = escapedir;
												HauntedWoodsModVariables.WorldVariables.get(world).syncData(world);
											}
										}
									}
									for (int index2 = 0; index2 < (int) (height); index2++) {
										if (!(world.m_8055_(new BlockPos((world.m_6106_().m_6789_() + offsetx), (world.m_6106_().m_6527_() + offsety),
												(world.m_6106_().m_6526_() + offsetz))).m_60815_())) {
											world.m_7731_(new BlockPos((world.m_6106_().m_6789_() + offsetx), (world.m_6106_().m_6527_() + offsety), (world.m_6106_().m_6526_() + offsetz)),
													Blocks.f_50183_.m_49966_(), 3);
										}
										offsety = offsety + 1;
									}
									offsetx = offsetx - 1;
								}
								// The fourth side runs at x = -d/2 - 1 with z falling. Its "west"
								// roll behaves like the third side's: the last column, at z =
								// -d/2, always wins when its base is found.
								while ((offsetz >= distance / -2)) {
									while (((world.m_8055_(
											new BlockPos((world.m_6106_().m_6789_() + offsetx), (world.m_6106_().m_6527_() + offsety), (world.m_6106_().m_6526_() + offsetz)))
											.m_60815_())) && ((world.m_6106_().m_6527_() + offsety) < 320)) {
										offsety = offsety + 1;
									}
									while ((!(world.m_8055_(new BlockPos((world.m_6106_().m_6789_() + offsetx),
											(world.m_6106_().m_6527_() + offsety), (world.m_6106_().m_6526_() + offsetz))).m_60815_()))
											&& ((world.m_6106_().m_6527_() + offsety) > -64)) {
										offsety = offsety - 1;
									}
									offsety = offsety + 1;
									if (escapedir.equals("west")) {
										if (((world.m_8055_(new BlockPos((world.m_6106_().m_6789_() + offsetx), (world.m_6106_().m_6527_() + offsety - 1),
												(world.m_6106_().m_6526_() + offsetz)))).m_60815_())) {
											if ((Math.random() <= (1.0e-4 - (offsetz / (distance * 0.5)) + 0.7))) {
												HauntedWoodsModVariables.WorldVariables.get(world).EscapePointX = (world.m_6106_().m_6789_() + offsetx);
												HauntedWoodsModVariables.WorldVariables.get(world).syncData(world);
												HauntedWoodsModVariables.WorldVariables.get(world).EscapePointY = (world.m_6106_().m_6527_() + offsety);
												HauntedWoodsModVariables.WorldVariables.get(world).syncData(world);
												HauntedWoodsModVariables.WorldVariables.get(world).EscapePointZ = (world.m_6106_().m_6526_() + offsetz);
												HauntedWoodsModVariables.WorldVariables.get(world).syncData(world);
												HauntedWoodsModVariables.WorldVariables.get(world).EscapeRouteDirection = escapedir;
												HauntedWoodsModVariables.WorldVariables.get(world).syncData(world);
											}
										}
									}
									for (int index3 = 0; index3 < (int) (height); index3++) {
										if (!(world.m_8055_(new BlockPos((world.m_6106_().m_6789_() + offsetx), (world.m_6106_().m_6527_() + offsety),
												(world.m_6106_().m_6526_() + offsetz))).m_60815_())) {
											world.m_7731_(new BlockPos((world.m_6106_().m_6789_() + offsetx), (world.m_6106_().m_6527_() + offsety), (world.m_6106_().m_6526_() + offsetz)),
													Blocks.f_50183_.m_49966_(), 3);
										}
										offsety = offsety + 1;
									}
									offsetz = offsetz - 1;
								}
							}
							world = _worldorig;
						}
					}
					// Tests the block under the spawn against its upward face. When the test
					// passes, a block is placed at z + 1 beside the spawn, in the caller's level.
					if (world.m_8055_(new BlockPos(world.m_6106_().m_6789_(), (world.m_6106_().m_6527_() - 1), world.m_6106_().m_6526_())).m_60783_(world,
							new BlockPos(world.m_6106_().m_6789_(), (world.m_6106_().m_6527_() - 1), world.m_6106_().m_6526_()), Direction.UP)) {
						world.m_7731_(new BlockPos(world.m_6106_().m_6789_(), world.m_6106_().m_6527_(), (world.m_6106_().m_6526_() + 1)),
								Blocks.f_50681_.m_49966_(), 3);
					}
					// Both kill commands run at permission level 4 and produce no output. The
					// second is issued from the spawn stored by the previous setup, which still
					// holds the old values because the new spawn is stored only further down.
					if (world instanceof ServerLevel _level) {
						_level.m_142572_().m_129892_().m_82117_(
								new CommandSourceStack(CommandSource.f_80164_, new Vec3((world.m_6106_().m_6789_()), (world.m_6106_().m_6527_()), (world.m_6106_().m_6526_())),
										Vec2.f_82462_, _level, 4, "", new TextComponent(""), _level.m_142572_(), null).m_81324_(),
								"kill @e[type=haunted_woods:slender]");
					}
					if (world instanceof ServerLevel _level) {
						_level.m_142572_().m_129892_().m_82117_(
								new CommandSourceStack(CommandSource.f_80164_, new Vec3(HauntedWoodsModVariables.MapVariables.get(world).LatestWorldSpawnX,
										HauntedWoodsModVariables.MapVariables.get(world).LatestWorldSpawnY, HauntedWoodsModVariables.MapVariables.get(world).LatestWorldSpawnZ), Vec2.f_82462_, _level, 4, "",
										new TextComponent(""), _level.m_142572_(), null).m_81324_(),
								"kill @e[type=haunted_woods:slender]");
					}
					if (world instanceof ServerLevel _level) {
						// One Slender is placed 101 blocks along both x and z from the spawn, on
						// the heightmap surface there, with zero rotation and motion. For MAPSIZE
						// 100 that lies outside the square walked for the fence, whose sides sit
						// at offsets -51 to 51.
						Entity entityToSpawn = new SlenderEntity(HauntedWoodsModEntities.SLENDER.get(), _level);
						entityToSpawn.m_7678_((world.m_6106_().m_6789_() + 101), world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
								(world.m_6106_().m_6789_() + 101), (world.m_6106_().m_6526_() + 101)), (world.m_6106_().m_6526_() + 101), 0,
								0);
						entityToSpawn.m_5618_(0);
						entityToSpawn.m_5616_(0);
						entityToSpawn.m_20334_(0, 0, 0);
						// Only a Mob instance gets spawn initialisation, using the local
						// difficulty at its position and the MOB_SUMMONED reason.
						if (entityToSpawn instanceof Mob _mobToSpawn)
							_mobToSpawn.m_6518_(_level, world.m_6436_(entityToSpawn.m_142538_()), MobSpawnType.MOB_SUMMONED, null, null);
						world.m_7967_(entityToSpawn);
					}
					// The removal box is the caller's position grown by MAPSIZE/2 on every axis,
					// so MAPSIZE 100 gives a 100-block cube. The distance sort does not change
					// which entities go. Any Animal or Mob inside is discarded, and only on the
					// server side.
					Vec3 _center = new Vec3(x, y, z);
					AABB _aabb = new AABB(_center, _center)
							.m_82400_(world.m_6106_().m_5470_().m_46215_(HauntedWoodsModGameRules.MAPSIZE) / 2.0);
					List<Entity> _entfound = world.m_6443_(Entity.class, _aabb, e -> true).stream()
							.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).collect(Collectors.toList());
					for (Entity entityiterator : _entfound) {
						if ((entityiterator instanceof Animal) || (entityiterator instanceof Mob)) {
							if (!entityiterator.f_19853_.m_5776_())
								entityiterator.m_146870_();
						}
					}
					// The spawn is recorded only after a successful build. This is what the check
					// at the top compares against.
					HauntedWoodsModVariables.MapVariables.get(world).LatestWorldSpawnX = world.m_6106_().m_6789_();
					HauntedWoodsModVariables.MapVariables.get(world).syncData(world);
					HauntedWoodsModVariables.MapVariables.get(world).LatestWorldSpawnY = world.m_6106_().m_6527_();
					HauntedWoodsModVariables.MapVariables.get(world).syncData(world);
					HauntedWoodsModVariables.MapVariables.get(world).LatestWorldSpawnZ = world.m_6106_().m_6526_();
					HauntedWoodsModVariables.MapVariables.get(world).syncData(world);
					// The new round starts with GameStartDelay at 100 and GameStage at 0.
					HauntedWoodsModVariables.MapVariables.get(world).GameStartDelay = 100;
					HauntedWoodsModVariables.MapVariables.get(world).syncData(world);
					HauntedWoodsModVariables.MapVariables.get(world).GameStage = 0;
					HauntedWoodsModVariables.MapVariables.get(world).syncData(world);
					// Runs from the caller's position at permission level 4 and sets the day time
					// to 18000.
					if (world instanceof ServerLevel _level) {
						_level.m_142572_().m_129892_().m_82117_(
								new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", new TextComponent(""), _level.m_142572_(), null).m_81324_(),
								("time set 18000"));
					}
					// When world is a Level, three game rules are switched off on it: two built-in
					// rules and DISABLEBLINDNESS. Turning DISABLEBLINDNESS off here is what lets
					// the effect step in the player loop below pass for every player.
					if (world instanceof Level _level) {
						_level.m_46469_().m_46170_(GameRules.f_46150_).m_46246_(false, _level.m_142572_());
					}
					if (world instanceof Level _level) {
						_level.m_46469_().m_46170_(HauntedWoodsModGameRules.DISABLEBLINDNESS).m_46246_(false, _level.m_142572_());
					}
					if (world instanceof Level _level) {
						_level.m_46469_().m_46170_(GameRules.f_46134_).m_46246_(false, _level.m_142572_());
					}
					{
						List<? extends Player> _players = new ArrayList<>(world.m_6907_());
						for (Entity entityiterator : _players) {
							// Each player gets a fresh delay from 200 to 400, so ambient
							// sounds do not start in step.
							// A player without the capability skips these resets silently.
							entityiterator.getCapability(HauntedWoodsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.AmbientDelay = Mth.m_14072_(new Random(), 200, 400);
								capability.syncPlayerVariables(entityiterator);
							});
							// The remaining four resets follow the same pattern, setting and
							// syncing one field at a time. They clear the theme timer, the page
							// count, and the escape and death flags.
							entityiterator.getCapability(HauntedWoodsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.SlenderThemeStageTimer = 0;
								capability.syncPlayerVariables(entityiterator);
							});
							entityiterator.getCapability(HauntedWoodsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.PlayerCollectedPages = 0;
								capability.syncPlayerVariables(entityiterator);
							});
							entityiterator.getCapability(HauntedWoodsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.HasPlayerEscaped = false;
								capability.syncPlayerVariables(entityiterator);
							});
							entityiterator.getCapability(HauntedWoodsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.HasPlayerDied = false;
								capability.syncPlayerVariables(entityiterator);
							});
							// respawn point is moved to the world spawn as well
							if (entityiterator instanceof ServerPlayer _serverPlayer)
								_serverPlayer.m_9158_(_serverPlayer.f_19853_.m_46472_(),
										new BlockPos(world.m_6106_().m_6789_(), world.m_6106_().m_6527_(), world.m_6106_().m_6526_()), _serverPlayer.m_146908_(), true, false);
							// Moves the entity to the spawn. For server players the connection
							// teleport also sends that position, with the player's current yaw and
							// pitch, so the client is moved too.
							entityiterator.m_6021_((world.m_6106_().m_6789_()), (world.m_6106_().m_6527_()), (world.m_6106_().m_6526_()));
							if (entityiterator instanceof ServerPlayer _serverPlayer)
								_serverPlayer.f_8906_.m_9774_((world.m_6106_().m_6789_()), (world.m_6106_().m_6527_()), (world.m_6106_().m_6526_()), entityiterator.m_146908_(),
										entityiterator.m_146909_());
							// Only server players are switched to ADVENTURE mode.
							if (entityiterator instanceof ServerPlayer _player) {
								_player.m_143403_(GameType.ADVENTURE);
							}
							// The effect lasts 1200 ticks at amplifier 0, with its ambient and
							// particle flags off.
							if (!(world.m_6106_().m_5470_().m_46207_(HauntedWoodsModGameRules.DISABLEBLINDNESS))) {
								if (entityiterator instanceof LivingEntity _entity)
									_entity.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 1200, 0, false, false));
							}
						}
					}
					// The /stopgame hint is sent at most once per saved map data, because the flag
					// is set right after sending and is never cleared here.
					if (!(HauntedWoodsModVariables.MapVariables.get(world).StopgameTextShown)) {
						if (!world.m_5776_()) {
							MinecraftServer _mcServ = ServerLifecycleHooks.getCurrentServer();
							if (_mcServ != null)
								_mcServ.m_6846_().m_11264_(new TextComponent(("Use command /stopgame to end the current game")), ChatType.SYSTEM, Util.f_137441_);
						}
						HauntedWoodsModVariables.MapVariables.get(world).StopgameTextShown = true;
						HauntedWoodsModVariables.MapVariables.get(world).syncData(world);
					}
				}
			}
		}
	}
}

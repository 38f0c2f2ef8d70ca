/*
 * Runs each tick for the Slender entity and first publishes its position to the shared map
 * variables. While the game is active it counts SlenderTimer down, and when the timer runs out and
 * nobody is watching, it may teleport the entity near one randomly picked player who has not
 * escaped. Pages collected, the NUMBEROFPAGES and DISABLEBLINDNESS game rules and the player count
 * set the chance, distance, angle and next timer value. Then it turns the entity to face the
 * nearest player in the box around the given position.
 */
package net.mcreator.hauntedwoods.procedures;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

import net.mcreator.hauntedwoods.init.HauntedWoodsModGameRules;
import net.mcreator.hauntedwoods.network.HauntedWoodsModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class SlenderOnEntityTickUpdateProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		Entity targetedentity = null;
		boolean validspawn = false;
		boolean hastargetedentity = false;
		boolean infront = false;
		double spawningdistance = 0;
		double spawnx = 0;
		double spawny = 0;
		double spawnz = 0;
		double tries = 0;
		double spawnyoffset = 0;
		double intensitymultiplier = 0;
		double SpeedMultiplier = 0;
		double direction = 0;
		double directionlocationoffset = 0;
		double playernearbycheck = 0;
		double finaldirection = 0;
		// These are written and synced every tick, even when the game is inactive.
		HauntedWoodsModVariables.MapVariables.get(world).SlenderxPos = entity.m_20185_();
		HauntedWoodsModVariables.MapVariables.get(world).syncData(world);
		HauntedWoodsModVariables.MapVariables.get(world).SlenderyPos = entity.m_20186_();
		HauntedWoodsModVariables.MapVariables.get(world).syncData(world);
		HauntedWoodsModVariables.MapVariables.get(world).SlenderzPos = entity.m_20189_();
		HauntedWoodsModVariables.MapVariables.get(world).syncData(world);
		if (HauntedWoodsModVariables.MapVariables.get(world).IsGameActive == true) {
			// The timer drops by one per tick, and the logic below runs only on a tick where it is
			// at or below 0; every path there sets a new timer.
			if (HauntedWoodsModVariables.MapVariables.get(world).SlenderTimer > 0) {
				HauntedWoodsModVariables.MapVariables.get(world).SlenderTimer = HauntedWoodsModVariables.MapVariables.get(world).SlenderTimer - 1;
				HauntedWoodsModVariables.MapVariables.get(world).syncData(world);
			} else if (HauntedWoodsModVariables.MapVariables.get(world).PagesCollected == 0) {
				if (HauntedWoodsModVariables.MapVariables.get(world).IsSlenderBeingWatched == false) {
					if (Math.random() < 0.45) {
						hastargetedentity = false;
						List<? extends Player> _players = new ArrayList<>(world.m_6907_());
						for (Entity entityiterator : _players) {
							// Each player who has not escaped passes with chance 1.0001/n, where n
							// also counts escaped players, so with 2 players an expiry can pick
							// nobody. hastargetedentity is set only on a successful teleport, so a
							// player whose six tries all fail lets later players still be picked.
							if (hastargetedentity == false && (entityiterator.getCapability(HauntedWoodsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new HauntedWoodsModVariables.PlayerVariables())).HasPlayerEscaped == false && (Math.random() < (1.0001 / world.m_6907_().size()))) {
								tries = 0;
								validspawn = false;
								// tries runs from 0 to 5 and rises only on a rejected spot, so at
								// most six spots are tested per chosen player.
								while (validspawn == false && (tries <= 5)) {
									spawningdistance = Mth.m_14072_(new Random(), 8, 16);
									directionlocationoffset = Mth.m_14072_(new Random(), 1, 360);
									// Polar offset around the player: x gains d·sin(angle) and z
									// loses d·cos(angle), so d = 10 at angle 90 puts the spot 10
									// blocks along +x with z unchanged.
									spawnx = entityiterator.m_20185_() + spawningdistance * Math.sin(Math.toRadians(directionlocationoffset));
									spawny = Math.floor(entityiterator.m_20186_());
									spawnz = entityiterator.m_20189_() - spawningdistance * Math.cos(Math.toRadians(directionlocationoffset));
									spawnyoffset = 0;
									// Starting from the player's floored y, the spot climbs out of
									// occluding blocks (stopping at y 300) or drops until the
									// block beneath occludes (stopping at y -63), so it rests on
									// top of a surface.
									if (world.m_8055_(new BlockPos(spawnx, spawny, spawnz)).m_60815_()) {
										while (world.m_8055_(new BlockPos(spawnx, spawny + spawnyoffset, spawnz)).m_60815_() && spawny + spawnyoffset < 300)
											spawnyoffset += 1;
									} else {
										while (!(world.m_8055_(new BlockPos(spawnx, spawny + spawnyoffset - 1, spawnz)).m_60815_()) && spawny + spawnyoffset > -63)
											spawnyoffset -= 1;
									}
									// A spot is kept only if the block there and the two above it
									// are neither occluding nor in the leaves tag, and no player
									// is inside the 10-sized box centred on it.
									if (!(world.m_8055_(new BlockPos(spawnx, spawny + spawnyoffset, spawnz)).m_60815_())
											&& !(world.m_8055_(new BlockPos(spawnx, spawny + spawnyoffset, spawnz)).m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves"))))
											&& !(world.m_8055_(new BlockPos(spawnx, spawny + spawnyoffset + 1, spawnz)).m_60815_())
											&& !(world.m_8055_(new BlockPos(spawnx, spawny + spawnyoffset + 1, spawnz)).m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves"))))
											&& !(world.m_8055_(new BlockPos(spawnx, spawny + spawnyoffset + 2, spawnz)).m_60815_())
											&& !(world.m_8055_(new BlockPos(spawnx, spawny + spawnyoffset + 2, spawnz)).m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves"))))
											&& world.m_6443_(Player.class, AABB.m_165882_(new Vec3(spawnx, spawny + spawnyoffset, spawnz), 10, 10, 10), e -> true).isEmpty()) {
										entity.m_6021_(spawnx, spawny + spawnyoffset, spawnz);
										if (entity instanceof ServerPlayer _serverPlayer)
											_serverPlayer.f_8906_.m_9774_(spawnx, spawny + spawnyoffset, spawnz, entity.m_146908_(), entity.m_146909_());
										hastargetedentity = true;
										validspawn = true;
									} else {
										tries += 1;
									}
								}
							}
						}
					}
					// The timer is reset whether or not a teleport happened: a roll of 150 to 400
					// is divided by 1.0001 plus 0.25 per extra player. With 3 players the divisor
					// is 1.5001, giving about 100 to 267 ticks, and the result is left unrounded.
					HauntedWoodsModVariables.MapVariables.get(world).SlenderTimer = (Mth.m_14072_(new Random(), 150, 400)) / (1.0001 + ((world.m_6907_().size() - 1) * 0.25));
					HauntedWoodsModVariables.MapVariables.get(world).syncData(world);
				} else {
					// While Slender is watched, the next attempt comes only 30 to 60 ticks later.
					HauntedWoodsModVariables.MapVariables.get(world).SlenderTimer = Mth.m_14072_(new Random(), 30, 60);
					HauntedWoodsModVariables.MapVariables.get(world).syncData(world);
				}
			} else {
				// Both factors grow linearly with PagesCollected, scaled by 8 over NUMBEROFPAGES.
				// With 8 pages and 4 collected, intensity is just above 1.0, so the chance check
				// below always passes, and SpeedMultiplier is about 1.75.
				intensitymultiplier = 0.6 + (HauntedWoodsModVariables.MapVariables.get(world).PagesCollected * 0.1) * (8.0001 / world.m_6106_().m_5470_().m_46215_(HauntedWoodsModGameRules.NUMBEROFPAGES));
				SpeedMultiplier = 1 + (HauntedWoodsModVariables.MapVariables.get(world).PagesCollected * 0.1875) * (8.0001 / world.m_6106_().m_5470_().m_46215_(HauntedWoodsModGameRules.NUMBEROFPAGES));
				if (HauntedWoodsModVariables.MapVariables.get(world).IsSlenderBeingWatched == false) {
					if (Math.random() < intensitymultiplier) {
						hastargetedentity = false;
						List<? extends Player> _players = new ArrayList<>(world.m_6907_());
						for (Entity entityiterator : _players) {
							if (hastargetedentity == false && (entityiterator.getCapability(HauntedWoodsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new HauntedWoodsModVariables.PlayerVariables())).HasPlayerEscaped == false && (Math.random() < (1.00001 / world.m_6907_().size()))) {
								tries = 0;
								validspawn = false;
								while (validspawn == false && (tries <= 5)) {
									// From 7 pages on, the spot is always in front; below that, it
									// is in front 80% of the time and behind 20%.
									if (HauntedWoodsModVariables.MapVariables.get(world).PagesCollected >= 7) {
										infront = true;
									} else if (Math.random() < 0.8) {
										infront = true;
									} else {
										infront = false;
									}
									// Front spots are 8 to 14 blocks out, or 15 to 20 when
									// DISABLEBLINDNESS is on; spots behind are 5 to 10 blocks out
									// either way.
									if (!world.m_6106_().m_5470_().m_46207_(HauntedWoodsModGameRules.DISABLEBLINDNESS)) {
										if (infront == true) {
											spawningdistance = Mth.m_14072_(new Random(), 8, 14);
										} else {
											spawningdistance = Mth.m_14072_(new Random(), 5, 10);
										}
									} else {
										if (infront == true) {
											spawningdistance = Mth.m_14072_(new Random(), 15, 20);
										} else {
											spawningdistance = Mth.m_14072_(new Random(), 5, 10);
										}
									}
									// The spread narrows as the collected fraction grows; with 8
									// pages, 3 collected gives ±105 degrees, 5 gives ±75 and 7
									// gives ±35.
									if (((HauntedWoodsModVariables.MapVariables.get(world).PagesCollected + 0.0001)
											/ world.m_6106_().m_5470_().m_46215_(HauntedWoodsModGameRules.NUMBEROFPAGES)) >= 0.87375) {
										directionlocationoffset = Mth.m_14072_(new Random(), -35, 35);
									} else if (((HauntedWoodsModVariables.MapVariables.get(world).PagesCollected + 0.0001)
											/ world.m_6106_().m_5470_().m_46215_(HauntedWoodsModGameRules.NUMBEROFPAGES)) >= 0.62375) {
										directionlocationoffset = Mth.m_14072_(new Random(), -75, 75);
									} else if (((HauntedWoodsModVariables.MapVariables.get(world).PagesCollected + 0.0001)
											/ world.m_6106_().m_5470_().m_46215_(HauntedWoodsModGameRules.NUMBEROFPAGES)) >= 0.37375) {
										directionlocationoffset = Mth.m_14072_(new Random(), -105, 105);
									} else {
										directionlocationoffset = Mth.m_14072_(new Random(), -150, 150);
									}
									// Adding 180 or 360 to the player's yaw puts the base
									// direction on opposite sides of the player. For yaw 90, in
									// front, with offset 20, the sum is 290, which the loops below
									// keep within 0 to 359.
									if (infront == true) {
										finaldirection = entityiterator.m_146908_() + 180 + directionlocationoffset;
									} else {
										finaldirection = entityiterator.m_146908_() + 360 + directionlocationoffset;
									}
									while (finaldirection > 359)
										finaldirection -= 360;
									while (finaldirection < 0)
										finaldirection += 360;
									spawnx = entityiterator.m_20185_() + spawningdistance * Math.sin(Math.toRadians(finaldirection));
									spawnz = entityiterator.m_20189_() - spawningdistance * Math.cos(Math.toRadians(finaldirection));
									spawny = Math.floor(entityiterator.m_20186_());
									spawnyoffset = 0;
									if (world.m_8055_(new BlockPos(spawnx, spawny, spawnz)).m_60815_()) {
										while (world.m_8055_(new BlockPos(spawnx, spawny + spawnyoffset, spawnz)).m_60815_() && spawny + spawnyoffset < 300)
											spawnyoffset += 1;
									} else {
										while (!(world.m_8055_(new BlockPos(spawnx, spawny + spawnyoffset - 1, spawnz)).m_60815_()) && spawny + spawnyoffset > -63)
											spawnyoffset -= 1;
									}
									// The player-free box around the spot is 6 wide while
									// blindness applies and 12 wide when it is disabled.
									if (!world.m_6106_().m_5470_().m_46207_(HauntedWoodsModGameRules.DISABLEBLINDNESS)) {
										playernearbycheck = 6;
									} else {
										playernearbycheck = 12;
									}
									if (!(world.m_8055_(new BlockPos(spawnx, spawny + spawnyoffset, spawnz)).m_60815_())
											&& !(world.m_8055_(new BlockPos(spawnx, spawny + spawnyoffset, spawnz)).m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves"))))
											&& !(world.m_8055_(new BlockPos(spawnx, spawny + spawnyoffset + 1, spawnz)).m_60815_())
											&& !(world.m_8055_(new BlockPos(spawnx, spawny + spawnyoffset + 1, spawnz)).m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves"))))
											&& !(world.m_8055_(new BlockPos(spawnx, spawny + spawnyoffset + 2, spawnz)).m_60815_())
											&& !(world.m_8055_(new BlockPos(spawnx, spawny + spawnyoffset + 2, spawnz)).m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves"))))
											&& world.m_6443_(Player.class, AABB.m_165882_(new Vec3(spawnx, spawny + spawnyoffset, spawnz), playernearbycheck, playernearbycheck, playernearbycheck), e -> true).isEmpty()) {
										entity.m_6021_(spawnx, spawny + spawnyoffset, spawnz);
										if (entity instanceof ServerPlayer _serverPlayer)
											_serverPlayer.f_8906_.m_9774_(spawnx, spawny + spawnyoffset, spawnz, entity.m_146908_(), entity.m_146909_());
										hastargetedentity = true;
										validspawn = true;
									} else {
										tries += 1;
									}
								}
							}
						}
					}
					// This timer is rounded and is also divided by SpeedMultiplier. With 1 player,
					// speed 1.75 and a roll of 350, 350 / 1.75001 / 1.0001 is about 199.98, which
					// is stored as 200.
					HauntedWoodsModVariables.MapVariables.get(world).SlenderTimer = Math
							.round((Mth.m_14072_(new Random(), 150, 450)) / (SpeedMultiplier + 0.00001) / (1.0001 + ((world.m_6907_().size() - 1) * 0.25)));
					HauntedWoodsModVariables.MapVariables.get(world).syncData(world);
				} else {
					// At 0.8625 of the pages or more (7 of 8), being watched delays the next try
					// by only 5 ticks.
					if (((HauntedWoodsModVariables.MapVariables.get(world).PagesCollected + 0.0001)
							/ world.m_6106_().m_5470_().m_46215_(HauntedWoodsModGameRules.NUMBEROFPAGES)) >= 0.8625) {
						HauntedWoodsModVariables.MapVariables.get(world).SlenderTimer = 5;
						HauntedWoodsModVariables.MapVariables.get(world).syncData(world);
					} else {
						HauntedWoodsModVariables.MapVariables.get(world).SlenderTimer = Mth.m_14072_(new Random(), 30, 60);
						HauntedWoodsModVariables.MapVariables.get(world).syncData(world);
					}
				}
			}
		}
		// Uses the x, y and z passed in, not a position set by a teleport on this tick, and
		// repeats the same 16-sized query to sort players by distance and take the nearest.
		if (!world.m_6443_(Player.class, AABB.m_165882_(new Vec3(x, y, z), 16, 16, 16), e -> true).isEmpty()) {
			targetedentity = world.m_6443_(Player.class, AABB.m_165882_(new Vec3(x, y, z), 16, 16, 16), e -> true).stream().sorted(new Object() {
				Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
					return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x, _y, _z));
				}
			}.compareDistOf(x, y, z)).findFirst().orElse(null);
			// For a target 10 blocks along +x with equal z, atan(0) = 0 gives 90; no extra 180 is
			// added because the target's x is larger, and the final +180 gives 270. Equal x with a
			// different z makes the ratio infinite, and atan then returns ±90 degrees.
			direction = 90 - Math.toDegrees(Math.atan(((targetedentity.m_20189_() * -1) - (entity.m_20189_() * -1)) / (targetedentity.m_20185_() - entity.m_20185_())));
			if (targetedentity.m_20185_() < entity.m_20185_()) {
				direction += 180;
			}
			direction += 180;
			// One wrap is enough, because 90 minus the atan term lies between 0 and 180, so the
			// two additions keep the sum under 540.
			if (direction > 359) {
				direction += -360;
			}
			entity.m_146922_((float) direction);
			// Pitch is set to 0 before yaw and pitch are copied into the other rotation fields
			// below, so those copies hold the new values.
			entity.m_146926_(0);
			entity.m_5618_(entity.m_146908_());
			entity.m_5616_(entity.m_146908_());
			entity.f_19859_ = entity.m_146908_();
			entity.f_19860_ = entity.m_146909_();
			if (entity instanceof LivingEntity _entity) {
				_entity.f_20884_ = _entity.m_146908_();
				_entity.f_20886_ = _entity.m_146908_();
			}
		}
	}
}

/*
 * Builds a square ring of block columns around the world spawn point, once per world, in the level
 * the server returns for the Level constant, and records that it did so in the shared map
 * variables. Four loops walk the edges in turn, and each loop starts from the offset values the
 * previous loop left behind. Each column starts at the surface heightmap and replaces only blocks
 * that do not occlude.
 */
package net.mcreator.hauntedwoods.procedures;

import net.mcreator.hauntedwoods.network.HauntedWoodsModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.Heightmap;

public class RailingCreationVersionTwoProcedure {
	public static void execute(LevelAccessor world) {
		double offsetx = 0;
		double offsety = 0;
		double offsetz = 0;
		double height = 0;
		double distance = 0;
		height = 20;
		distance = 50;
		// The flag is set and synced before the ServerLevel check, so a later call returns at once
		// even if this call placed nothing.
		if (!(HauntedWoodsModVariables.MapVariables.get(world).PlacedRailings)) {
			HauntedWoodsModVariables.MapVariables.get(world).PlacedRailings = true;
			HauntedWoodsModVariables.MapVariables.get(world).syncData(world);
			if (world instanceof ServerLevel _origLevel) {
				LevelAccessor _worldorig = world;
				// All later reads and writes go to this level, while the caller's accessor is kept
				// in _worldorig and put back at the end.
				world = _origLevel.m_142572_().m_129880_(Level.f_46428_);
				if (world != null) {
					// Walls along four edges around the world spawn, each filling non-occluding blocks upward from the surface
					offsetx = distance / -2;
					// With distance 50, both offsets start at -25, and z stays at -25 for the
					// whole first loop, so that loop draws one full edge.
					offsetz = distance / -2;
					for (; offsetx <= distance / 2; offsetx = offsetx + 1) {
						// offsety restarts from the MOTION_BLOCKING_NO_LEAVES heightmap in every
						// column, taken relative to the spawn's y. It then climbs one block per
						// pass, so each column spans height (20) blocks from the surface.
						offsety = world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) (world.m_6106_().m_6789_() + offsetx), (int) (world.m_6106_().m_6526_() + offsetz)) - world.m_6106_().m_6527_();
						for (int index1 = 0; index1 < (int) (height); index1++) {
							// Only blocks whose state reports false from m_60815_ are replaced, so
							// occluding terrain inside a column is kept, and everything else
							// becomes the fixed Blocks state, written with flag 3.
							if (!(world.m_8055_(new BlockPos(world.m_6106_().m_6789_() + offsetx, world.m_6106_().m_6527_() + offsety, world.m_6106_().m_6526_() + offsetz)))
									.m_60815_()) {
								world.m_7731_(new BlockPos(world.m_6106_().m_6789_() + offsetx, world.m_6106_().m_6527_() + offsety, world.m_6106_().m_6526_() + offsetz),
										Blocks.f_50183_.m_49966_(), 3);
							}
							offsety = offsety + 1;
						}
					}
					// offsetx is not reset here, so this edge runs at the x value where the first
					// loop stopped; the loop order is what chains the edges into a ring.
					for (; offsetz <= distance / 2; offsetz = offsetz + 1) {
						offsety = world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) (world.m_6106_().m_6789_() + offsetx), (int) (world.m_6106_().m_6526_() + offsetz)) - world.m_6106_().m_6527_();
						for (int index3 = 0; index3 < (int) (height); index3++) {
							if (!(world.m_8055_(new BlockPos(world.m_6106_().m_6789_() + offsetx, world.m_6106_().m_6527_() + offsety, world.m_6106_().m_6526_() + offsetz)))
									.m_60815_()) {
								world.m_7731_(new BlockPos(world.m_6106_().m_6789_() + offsetx, world.m_6106_().m_6527_() + offsety, world.m_6106_().m_6526_() + offsetz),
										Blocks.f_50183_.m_49966_(), 3);
							}
							offsety = offsety + 1;
						}
					}
					// Walks x back down at the last z of the previous loop, giving the edge
					// opposite the first one.
					for (; offsetx >= distance / -2; offsetx = offsetx - 1) {
						offsety = world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) (world.m_6106_().m_6789_() + offsetx), (int) (world.m_6106_().m_6526_() + offsetz)) - world.m_6106_().m_6527_();
						for (int index5 = 0; index5 < (int) (height); index5++) {
							if (!(world.m_8055_(new BlockPos(world.m_6106_().m_6789_() + offsetx, world.m_6106_().m_6527_() + offsety, world.m_6106_().m_6526_() + offsetz)))
									.m_60815_()) {
								world.m_7731_(new BlockPos(world.m_6106_().m_6789_() + offsetx, world.m_6106_().m_6527_() + offsety, world.m_6106_().m_6526_() + offsetz),
										Blocks.f_50183_.m_49966_(), 3);
							}
							offsety = offsety + 1;
						}
					}
					// Closes the ring by walking z back down at the x value where the third loop
					// stopped.
					for (; offsetz >= distance / -2; offsetz = offsetz - 1) {
						offsety = world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) (world.m_6106_().m_6789_() + offsetx), (int) (world.m_6106_().m_6526_() + offsetz)) - world.m_6106_().m_6527_();
						for (int index7 = 0; index7 < (int) (height); index7++) {
							if (!(world.m_8055_(new BlockPos(world.m_6106_().m_6789_() + offsetx, world.m_6106_().m_6527_() + offsety, world.m_6106_().m_6526_() + offsetz)))
									.m_60815_()) {
								world.m_7731_(new BlockPos(world.m_6106_().m_6789_() + offsetx, world.m_6106_().m_6527_() + offsety, world.m_6106_().m_6526_() + offsetz),
										Blocks.f_50183_.m_49966_(), 3);
							}
							offsety = offsety + 1;
						}
					}
				}
				world = _worldorig;
			}
		}
	}
}

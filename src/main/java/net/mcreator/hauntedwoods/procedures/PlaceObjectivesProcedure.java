/*
 * Scans a square of columns around the world spawn, finds the ground in each one and puts page
 * blocks beside it, then records whether enough pages fit. For each column it first moves offsety
 * down or up until it reaches the position just above a block tagged haunted_woods:ground_block.
 * It then rolls a chance that grows with the number of columns scanned since the last page. A
 * passing roll climbs a few blocks and places one page on a randomly chosen side, turned to face
 * away from the column. The number of pages placed, compared with the NUMBEROFPAGES game rule,
 * sets the shared SuitableWorldSpawn flag.
 */
package net.mcreator.hauntedwoods.procedures;

import java.util.Random;

import net.mcreator.hauntedwoods.init.HauntedWoodsModBlocks;
import net.mcreator.hauntedwoods.init.HauntedWoodsModGameRules;
import net.mcreator.hauntedwoods.network.HauntedWoodsModVariables;
import net.minecraft.Util;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.ChatType;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Mth;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.server.ServerLifecycleHooks;

public class PlaceObjectivesProcedure {
	public static void execute(LevelAccessor world) {
		boolean placed = false;
		double offsetx = 0;
		double offsetz = 0;
		double sincelastplacement = 0;
		double offsety = 0;
		double count = 0;
		double distance = 0;
		double groundlevel = 0;
		double lastplacementzpos = 0;
		double lastplacementxpos = 0;
		double PageAmount = 0;
		// The MAPSIZE game rule is the side length of the square. offsetx starts at minus half of
		// it, so with 100 the offsets run from -50 to 49 on each axis and 10,000 columns are
		// scanned.
		distance = world.m_6106_().m_5470_().m_46215_(HauntedWoodsModGameRules.MAPSIZE);
		offsetx = distance / -2;
		// PageAmount caps how many pages are placed. With 0 the placement check never passes, and
		// the spawn is then marked suitable at the end.
		PageAmount = world.m_6106_().m_5470_().m_46215_(HauntedWoodsModGameRules.NUMBEROFPAGES);
		// Scan a square of the configured size centred on the world spawn
		for (int index0 = 0; index0 < (int) (distance); index0++) {
			// offsetz restarts for each row, but sincelastplacement is not reset here, so the gap
			// since the last page carries over from one row to the next.
			offsetz = distance / -2;
			for (int index1 = 0; index1 < (int) (distance); index1++) {
				// offsety is the height correction relative to this column's heightmap value and
				// must start from 0 for each column.
				offsety = 0;
				// Move down or up until the ground tagged block is found
				if (!world
						.m_8055_(new BlockPos(
								(world.m_6106_().m_6789_() + offsetx), (world.m_6924_(
										Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
										(int) (world.m_6106_().m_6789_() + offsetx),
										(int) (world.m_6106_().m_6526_() + offsetz)) + offsety - 1),
								(world.m_6106_().m_6526_() + offsetz)))
						.m_204336_(BlockTags.create(new ResourceLocation("haunted_woods:ground_block")))) {
					// This runs when the block just below the heightmap value is not ground. It
					// steps down until the block under the current height is ground or the height
					// reaches -64, querying the heightmap and the block again on each pass.
					while (!(world
							.m_8055_(new BlockPos(
									(world.m_6106_().m_6789_() + offsetx),
									(world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
											(int) (world.m_6106_().m_6789_() + offsetx),
											(int) (world.m_6106_().m_6526_() + offsetz)) + offsety - 1),
									(world.m_6106_().m_6526_() + offsetz)))
							.m_204336_(BlockTags.create(new ResourceLocation("haunted_woods:ground_block")))
							|| world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
									(int) (world.m_6106_().m_6789_() + offsetx),
									(int) (world.m_6106_().m_6526_() + offsetz)) + offsety <= -64)) {
						offsety = offsety - 1;
					}
				} else if (world
						.m_8055_(new BlockPos((world.m_6106_().m_6789_() + offsetx),
								(world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
										(int) (world.m_6106_().m_6789_() + offsetx),
										(int) (world.m_6106_().m_6526_() + offsetz)) + offsety),
								(world.m_6106_().m_6526_() + offsetz)))
						.m_204336_(BlockTags.create(new ResourceLocation("haunted_woods:ground_block")))) {
					// This runs when the block at the heightmap value itself is ground. It steps
					// up until that block is no longer ground or the height reaches 320. If
					// neither branch runs, the block under the heightmap value is ground and the
					// one at it is not, so offsety stays 0.
					while (!(!world
							.m_8055_(new BlockPos((world.m_6106_().m_6789_() + offsetx),
									(world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
											(int) (world.m_6106_().m_6789_() + offsetx),
											(int) (world.m_6106_().m_6526_() + offsetz)) + offsety),
									(world.m_6106_().m_6526_() + offsetz)))
							.m_204336_(BlockTags.create(new ResourceLocation("haunted_woods:ground_block")))
							|| world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
									(int) (world.m_6106_().m_6789_() + offsetx),
									(int) (world.m_6106_().m_6526_() + offsetz)) + offsety >= 320)) {
						offsety = offsety + 1;
					}
				}
				// Both searches stop in the same place, so groundlevel is the first position above
				// the ground block. For example, a heightmap value of 70 with the ground block at
				// 67 ends with offsety -2 and groundlevel 68.
				groundlevel = world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
						(int) (world.m_6106_().m_6789_() + offsetx),
						(int) (world.m_6106_().m_6526_() + offsetz)) + offsety;
				// From here offsety is reused as the height above groundlevel for placement. It
				// starts from the value Mth.m_14072_ returns for bounds 1 and 2, and the search
				// below stops once it reaches 5.
				offsety = Mth.m_14072_(new Random(), 1, 2);
				// placed is cleared for each column. In the chance below, distance squared over
				// PageAmount is the average number of columns per page. With distance 100 and 8
				// pages that is 1250, so after 625 empty columns the ratio 0.5 gives 0.5^4 =
				// 0.0625 plus 0.000001, and from 1250 on the roll always passes. The count == 0
				// term makes every column try until the first page is placed, and count <
				// PageAmount stops further pages.
				placed = false;
				// Chance of placing a page grows with the number of columns since the last placement
				if ((Math.random() <= 0.000001 + Math.pow(sincelastplacement / (Math.pow(distance, 2) / PageAmount), 4)
						|| count == 0) && count < PageAmount) {
					// The loop runs only while the block at the current height passes the state
					// check. Each pass tries one side and then moves one block up. It ends as soon
					// as one page is placed.
					while (!(placed || offsety >= 5)
							&& world.m_8055_(new BlockPos((world.m_6106_().m_6789_() + offsetx),
									(groundlevel + offsety), (world.m_6106_().m_6526_() + offsetz))).m_60815_()) {
						// Math.random is drawn afresh for each test, so the sides are chosen with
						// chances of 0.25 east, 0.1875 west, 0.140625 south and 0.421875 north. If
						// the chosen neighbour is not Blocks.f_50016_, nothing is placed on this
						// pass and the search moves up one block.
						if (Math.random() < 0.25) {
							if (world.m_8055_(new BlockPos((world.m_6106_().m_6789_() + offsetx + 1),
									(groundlevel + offsety), (world.m_6106_().m_6526_() + offsetz))).m_60734_() == Blocks.f_50016_) {
								world.m_7731_(new BlockPos((world.m_6106_().m_6789_() + offsetx + 1),
										(groundlevel + offsety), (world.m_6106_().m_6526_() + offsetz)),
										HauntedWoodsModBlocks.PAGE.get().m_49966_(), 3);
								{
									// The new page's state is read back and turned. Its facing
									// property is set to the side's direction if it has one that
									// allows it; otherwise an axis property is set to that
									// direction's axis. With neither, the state is left as placed.
									Direction _dir = Direction.EAST;
									BlockPos _pos = new BlockPos((world.m_6106_().m_6789_() + offsetx + 1),
											(groundlevel + offsety), (world.m_6106_().m_6526_() + offsetz));
									BlockState _bs = world.m_8055_(_pos);
									Property<?> _property = _bs.m_60734_().m_49965_().m_61081_("facing");
									if (_property instanceof DirectionProperty _dp && _dp.m_6908_().contains(_dir)) {
										world.m_7731_(_pos, _bs.m_61124_(_dp, _dir), 3);
									} else {
										_property = _bs.m_60734_().m_49965_().m_61081_("axis");
										if (_property instanceof EnumProperty _ap && _ap.m_6908_().contains(_dir.m_122434_()))
											world.m_7731_(_pos, _bs.m_61124_(_ap, _dir.m_122434_()), 3);
									}
								}
								// Setting placed ends the climb for this column, so each column
								// gets at most one page; the same holds in the three branches
								// below.
								placed = true;
								count = count + 1;
								lastplacementzpos = (world.m_6106_().m_6526_() + offsetz);
								lastplacementxpos = (world.m_6106_().m_6789_() + offsetx + 1);
							}
						} else if (Math.random() < 0.25) {
							if (world.m_8055_(new BlockPos((world.m_6106_().m_6789_() + offsetx - 1),
									(groundlevel + offsety), (world.m_6106_().m_6526_() + offsetz))).m_60734_() == Blocks.f_50016_) {
								world.m_7731_(new BlockPos((world.m_6106_().m_6789_() + offsetx - 1),
										(groundlevel + offsety), (world.m_6106_().m_6526_() + offsetz)),
										HauntedWoodsModBlocks.PAGE.get().m_49966_(), 3);
								{
									Direction _dir = Direction.WEST;
									BlockPos _pos = new BlockPos((world.m_6106_().m_6789_() + offsetx - 1),
											(groundlevel + offsety), (world.m_6106_().m_6526_() + offsetz));
									BlockState _bs = world.m_8055_(_pos);
									Property<?> _property = _bs.m_60734_().m_49965_().m_61081_("facing");
									if (_property instanceof DirectionProperty _dp && _dp.m_6908_().contains(_dir)) {
										world.m_7731_(_pos, _bs.m_61124_(_dp, _dir), 3);
									} else {
										_property = _bs.m_60734_().m_49965_().m_61081_("axis");
										if (_property instanceof EnumProperty _ap && _ap.m_6908_().contains(_dir.m_122434_()))
											world.m_7731_(_pos, _bs.m_61124_(_ap, _dir.m_122434_()), 3);
									}
								}
								placed = true;
								count = count + 1;
								lastplacementzpos = (world.m_6106_().m_6526_() + offsetz);
								lastplacementxpos = (world.m_6106_().m_6789_() + offsetx - 1);
							}
						} else if (Math.random() < 0.25) {
							if (world.m_8055_(new BlockPos((world.m_6106_().m_6789_() + offsetx),
									(groundlevel + offsety), (world.m_6106_().m_6526_() + offsetz + 1))).m_60734_() == Blocks.f_50016_) {
								world.m_7731_(new BlockPos((world.m_6106_().m_6789_() + offsetx),
										(groundlevel + offsety), (world.m_6106_().m_6526_() + offsetz + 1)),
										HauntedWoodsModBlocks.PAGE.get().m_49966_(), 3);
								{
									Direction _dir = Direction.SOUTH;
									BlockPos _pos = new BlockPos((world.m_6106_().m_6789_() + offsetx),
											(groundlevel + offsety), (world.m_6106_().m_6526_() + offsetz + 1));
									BlockState _bs = world.m_8055_(_pos);
									Property<?> _property = _bs.m_60734_().m_49965_().m_61081_("facing");
									if (_property instanceof DirectionProperty _dp && _dp.m_6908_().contains(_dir)) {
										world.m_7731_(_pos, _bs.m_61124_(_dp, _dir), 3);
									} else {
										_property = _bs.m_60734_().m_49965_().m_61081_("axis");
										if (_property instanceof EnumProperty _ap && _ap.m_6908_().contains(_dir.m_122434_()))
											world.m_7731_(_pos, _bs.m_61124_(_ap, _dir.m_122434_()), 3);
									}
								}
								placed = true;
								count = count + 1;
								lastplacementzpos = (world.m_6106_().m_6526_() + offsetz + 1);
								lastplacementxpos = (world.m_6106_().m_6789_() + offsetx);
							}
						} else {
							if (world.m_8055_(new BlockPos((world.m_6106_().m_6789_() + offsetx),
									(groundlevel + offsety), (world.m_6106_().m_6526_() + offsetz - 1))).m_60734_() == Blocks.f_50016_) {
								world.m_7731_(new BlockPos((world.m_6106_().m_6789_() + offsetx),
										(groundlevel + offsety), (world.m_6106_().m_6526_() + offsetz - 1)),
										HauntedWoodsModBlocks.PAGE.get().m_49966_(), 3);
								{
									Direction _dir = Direction.NORTH;
									BlockPos _pos = new BlockPos((world.m_6106_().m_6789_() + offsetx),
											(groundlevel + offsety), (world.m_6106_().m_6526_() + offsetz - 1));
									BlockState _bs = world.m_8055_(_pos);
									Property<?> _property = _bs.m_60734_().m_49965_().m_61081_("facing");
									if (_property instanceof DirectionProperty _dp && _dp.m_6908_().contains(_dir)) {
										world.m_7731_(_pos, _bs.m_61124_(_dp, _dir), 3);
									} else {
										_property = _bs.m_60734_().m_49965_().m_61081_("axis");
										if (_property instanceof EnumProperty _ap && _ap.m_6908_().contains(_dir.m_122434_()))
											world.m_7731_(_pos, _bs.m_61124_(_ap, _dir.m_122434_()), 3);
									}
								}
								placed = true;
								count = count + 1;
								lastplacementzpos = (world.m_6106_().m_6526_() + offsetz - 1);
								lastplacementxpos = (world.m_6106_().m_6789_() + offsetx);
							}
						}
						// Because the search climbs one block per pass, only a few heights are
						// tried per column before offsety reaches 5.
						offsety = offsety + 1;
					}
				}
				// sincelastplacement counts every column without a new page, including those that
				// skipped the roll, and it drives the chance above.
				if (!placed) {
					sincelastplacement = sincelastplacement + 1;
				} else {
					sincelastplacement = 0;
				}
				offsetz = offsetz + 1;
			}
			offsetx = offsetx + 1;
		}
		// Too few pages means the scan ran out of columns before reaching PageAmount.
		// SuitableWorldSpawn records the result in the shared map variables, and syncData is
		// called after each change.
		if (count < PageAmount) {
			HauntedWoodsModVariables.MapVariables.get(world).SuitableWorldSpawn = false;
			HauntedWoodsModVariables.MapVariables.get(world).syncData(world);
			// The warning is sent through the current server only when the m_5776_ check is false
			// and a current server exists.
			if (!world.m_5776_()) {
				MinecraftServer _mcserv = ServerLifecycleHooks.getCurrentServer();
				if (_mcserv != null)
					_mcserv.m_6846_().m_11264_(new TextComponent(
							"This map (current world spawn) is not suitable for this mod"), ChatType.SYSTEM, Util.f_137441_);
			}
		} else {
			HauntedWoodsModVariables.MapVariables.get(world).SuitableWorldSpawn = true;
			HauntedWoodsModVariables.MapVariables.get(world).syncData(world);
		}
	}
}

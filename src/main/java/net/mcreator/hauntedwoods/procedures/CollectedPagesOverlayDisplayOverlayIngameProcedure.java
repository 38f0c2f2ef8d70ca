/*
 * Returns the world's IsGameActive map flag, with no other checks or side effects.
 */
package net.mcreator.hauntedwoods.procedures;

import net.mcreator.hauntedwoods.network.HauntedWoodsModVariables;
import net.minecraft.world.level.LevelAccessor;

public class CollectedPagesOverlayDisplayOverlayIngameProcedure {
	public static boolean execute(LevelAccessor world) {
		return (HauntedWoodsModVariables.MapVariables.get(world).IsGameActive);
	}
}

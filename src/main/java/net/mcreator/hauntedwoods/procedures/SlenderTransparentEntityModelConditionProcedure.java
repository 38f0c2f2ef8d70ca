/*
 * Returns the world-wide IsSlenderInvisible flag from the shared map variables; the spawn
 * procedure sets it to false.
 */
package net.mcreator.hauntedwoods.procedures;

import net.mcreator.hauntedwoods.network.HauntedWoodsModVariables;
import net.minecraft.world.level.LevelAccessor;

public class SlenderTransparentEntityModelConditionProcedure {
	public static boolean execute(LevelAccessor world) {
		return HauntedWoodsModVariables.MapVariables.get(world).IsSlenderInvisible;
	}
}

/*
 * Passes with chance 0.125, but only when StaticTimer * 0.5 differs from its rounded value. For
 * example, 5 gives 2.5 against 3 and can pass, while even values such as 4 never do. Together with
 * Static2ConditionProcedure, this splits the ticks into even and odd.
 */
package net.mcreator.hauntedwoods.procedures;

import net.mcreator.hauntedwoods.network.HauntedWoodsModVariables;
import net.minecraft.world.entity.Entity;

public class Static3ConditionProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if (((entity.getCapability(HauntedWoodsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HauntedWoodsModVariables.PlayerVariables()).StaticTimer) * 0.5) != Math
				.round((entity.getCapability(HauntedWoodsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HauntedWoodsModVariables.PlayerVariables()).StaticTimer) * 0.5)) {
			if (Math.random() <= 0.125) {
				return true;
			}
		}
		return false;
	}
}

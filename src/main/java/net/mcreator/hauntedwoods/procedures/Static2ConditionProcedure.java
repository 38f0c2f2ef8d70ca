/*
 * Passes with chance 0.125, but only when StaticTimer * 0.5 equals its rounded value, which means
 * StaticTimer is an even whole number. For example, 4 gives 2.0 and can pass, while 5 gives 2.5
 * against 3 and never does.
 */
package net.mcreator.hauntedwoods.procedures;

import net.mcreator.hauntedwoods.network.HauntedWoodsModVariables;
import net.minecraft.world.entity.Entity;

public class Static2ConditionProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if (((entity.getCapability(HauntedWoodsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HauntedWoodsModVariables.PlayerVariables()).StaticTimer) * 0.5) == Math
				.round((entity.getCapability(HauntedWoodsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HauntedWoodsModVariables.PlayerVariables()).StaticTimer) * 0.5)) {
			if (Math.random() <= 0.125) {
				return true;
			}
		}
		return false;
	}
}

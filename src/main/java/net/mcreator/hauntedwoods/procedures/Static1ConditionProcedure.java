/*
 * Randomly decides whether this static check passes: while StaticTimer is below 12 it passes with
 * chance 0.6, after that with chance 0.1. A null entity always returns false.
 */
package net.mcreator.hauntedwoods.procedures;

import net.mcreator.hauntedwoods.network.HauntedWoodsModVariables;
import net.minecraft.world.entity.Entity;

public class Static1ConditionProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if (entity.getCapability(HauntedWoodsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HauntedWoodsModVariables.PlayerVariables()).StaticTimer < 12) {
			if (Math.random() <= 0.6) {
				return true;
			}
		} else {
			if (Math.random() < 0.1) {
				return true;
			}
		}
		return false;
	}
}

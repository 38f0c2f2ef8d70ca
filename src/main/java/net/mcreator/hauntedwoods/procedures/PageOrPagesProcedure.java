package net.mcreator.hauntedwoods.procedures;

import net.mcreator.hauntedwoods.network.HauntedWoodsModVariables;
import net.minecraft.world.entity.Entity;

public class PageOrPagesProcedure {
	// True when the plural form applies: no pages or more than one page collected.
	public static boolean execute(Entity entity) {
		// A null entity yields false, so callers show the singular form.
		if (entity == null)
			return false;
		// Only counts from 0 to 1, excluding 0 itself, return false.
		if (!((entity.getCapability(HauntedWoodsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HauntedWoodsModVariables.PlayerVariables())).PlayerCollectedPages > 1)
				&& !((entity.getCapability(HauntedWoodsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HauntedWoodsModVariables.PlayerVariables())).PlayerCollectedPages == 0)) {
			return false;
		}
		return true;
	}
}

/*
 * Forwards the key-press position unchanged to RailingCreationProcedure and adds no checks of its
 * own.
 */
package net.mcreator.hauntedwoods.procedures;

import net.minecraft.world.level.LevelAccessor;

public class RegenerateModAreaOnKeyPressedProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		RailingCreationProcedure.execute(world, x, y, z);
	}
}

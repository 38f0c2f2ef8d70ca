/*
 * Lets only one Slender live per world. The first spawn sets the world's shared flags to a living,
 * visible Slender with SlenderTimer 400. A later spawn, while IsSlenderAlive is already true, is
 * handed to m_146870_ instead.
 */
package net.mcreator.hauntedwoods.procedures;

import net.mcreator.hauntedwoods.network.HauntedWoodsModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class SlenderOnInitialEntitySpawnProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (!HauntedWoodsModVariables.MapVariables.get(world).IsSlenderAlive) {
			HauntedWoodsModVariables.MapVariables.get(world).IsSlenderAlive = true;
			// A syncData call follows each of the three field writes, so the shared map state is
			// pushed after every change.
			HauntedWoodsModVariables.MapVariables.get(world).syncData(world);
			HauntedWoodsModVariables.MapVariables.get(world).SlenderTimer = 400;
			HauntedWoodsModVariables.MapVariables.get(world).syncData(world);
			HauntedWoodsModVariables.MapVariables.get(world).IsSlenderInvisible = false;
			HauntedWoodsModVariables.MapVariables.get(world).syncData(world);
		} else {
			// The m_146870_ call is made only when the level's m_5776_ check is false.
			if (!entity.f_19853_.m_5776_())
				entity.m_146870_();
		}
	}
}

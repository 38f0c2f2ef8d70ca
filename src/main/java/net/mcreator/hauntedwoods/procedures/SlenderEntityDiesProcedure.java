/*
 * Clears the Slender state in the shared map variables when the entity dies: the alive flag
 * becomes false, and the stored x, y and z, which the tick procedure rewrites every tick, are set
 * to 0, with syncData called after each of the four writes.
 */
package net.mcreator.hauntedwoods.procedures;

import net.mcreator.hauntedwoods.network.HauntedWoodsModVariables;
import net.minecraft.world.level.LevelAccessor;

public class SlenderEntityDiesProcedure {
	public static void execute(LevelAccessor world) {
		HauntedWoodsModVariables.MapVariables.get(world).IsSlenderAlive = false;
		HauntedWoodsModVariables.MapVariables.get(world).syncData(world);
		HauntedWoodsModVariables.MapVariables.get(world).SlenderxPos = 0;
		HauntedWoodsModVariables.MapVariables.get(world).syncData(world);
		HauntedWoodsModVariables.MapVariables.get(world).SlenderyPos = 0;
		HauntedWoodsModVariables.MapVariables.get(world).syncData(world);
		HauntedWoodsModVariables.MapVariables.get(world).SlenderzPos = 0;
		HauntedWoodsModVariables.MapVariables.get(world).syncData(world);
	}
}

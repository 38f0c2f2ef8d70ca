package net.mcreator.hauntedwoods.procedures;

import javax.annotation.Nullable;

import net.mcreator.hauntedwoods.network.HauntedWoodsModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Sets each player's isPlayerLookingAtSlender, then IsSlenderBeingWatched for the whole map.
 */
@Mod.EventBusSubscriber
public class IsPlayerLookingAtSlenderProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player.f_19853_, event.player.m_20185_(), event.player.m_20186_(), event.player.m_20189_(), event.player);
		}
	}

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	/**
	 * The player looks at the Slender when its stored position is within 20 blocks horizontally and
	 * within 30 degrees of the player's yaw. A yaw of 0 faces +z and 90 faces -x.
	 */
	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		boolean looking = false;
		boolean watched = false;
		double dx = HauntedWoodsModVariables.MapVariables.get(world).SlenderxPos - x;
		double dz = HauntedWoodsModVariables.MapVariables.get(world).SlenderzPos - z;
		if (HauntedWoodsModVariables.MapVariables.get(world).IsGameActive && HauntedWoodsModVariables.MapVariables.get(world).IsSlenderAlive && Math.sqrt(dx * dx + dz * dz) <= 20) {
			// The yaw that faces the Slender, compared with the player's yaw on the shorter way round.
			double offset = (Math.toDegrees(Math.atan2(-dx, dz)) - entity.m_146908_()) % 360;
			looking = Math.abs(offset > 180 ? offset - 360 : offset < -180 ? offset + 360 : offset) <= 30;
		}
		{
			boolean _setval = looking;
			entity.getCapability(HauntedWoodsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.isPlayerLookingAtSlender = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		for (Entity player : world.m_6907_()) {
			if ((player.getCapability(HauntedWoodsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HauntedWoodsModVariables.PlayerVariables())).isPlayerLookingAtSlender)
				watched = true;
		}
		HauntedWoodsModVariables.MapVariables.get(world).IsSlenderBeingWatched = watched;
		HauntedWoodsModVariables.MapVariables.get(world).syncData(world);
	}
}

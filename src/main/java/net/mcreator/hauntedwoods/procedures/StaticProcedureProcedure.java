/*
 * Updates each player's StaticTimer once per end-phase player tick. It counts up while
 * isPlayerLookingAtSlender is true and drops to 0 as soon as it is false. The Static condition
 * procedures read this counter to choose their odds.
 */
package net.mcreator.hauntedwoods.procedures;

import javax.annotation.Nullable;

import net.mcreator.hauntedwoods.network.HauntedWoodsModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class StaticProcedureProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player);
		}
	}

	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		if (entity.getCapability(HauntedWoodsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HauntedWoodsModVariables.PlayerVariables()).isPlayerLookingAtSlender) {
			// The last increment happens at 100, giving 101; the next tick wraps the counter to 1,
			// not 0. A player who keeps looking therefore cycles through 1 to 101, and
			// Static1ConditionProcedure's below-12 window comes back every 101 ticks.
			if (entity.getCapability(HauntedWoodsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HauntedWoodsModVariables.PlayerVariables()).StaticTimer <= 100) {
				entity.getCapability(HauntedWoodsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.StaticTimer = capability.StaticTimer + 1;
					capability.syncPlayerVariables(entity);
				});
			} else {
				entity.getCapability(HauntedWoodsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.StaticTimer = 1;
					capability.syncPlayerVariables(entity);
				});
			}
		} else {
			// Not looking writes 0 and syncs on every tick, even when the counter is already 0.
			entity.getCapability(HauntedWoodsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.StaticTimer = 0;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}

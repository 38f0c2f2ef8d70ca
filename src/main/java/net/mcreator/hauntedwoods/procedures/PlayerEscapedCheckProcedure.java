/*
 * Checks at the end of each player tick whether a player has reached the escape point after enough
 * pages were collected. A match removes an effect, marks the player escaped and adds one to
 * PlayersEscaped. Once the escaped count reaches the player count minus DeadPlayers,
 * WinProcedureProcedure.execute runs.
 */
package net.mcreator.hauntedwoods.procedures;

import javax.annotation.Nullable;

import net.mcreator.hauntedwoods.network.HauntedWoodsModVariables;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class PlayerEscapedCheckProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Filtering on the END phase runs the check once per tick instead of once for each phase.
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player.f_19853_, event.player.m_20185_(), event.player.m_20186_(), event.player.m_20189_(), event.player);
		}
	}

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Positions are floored before comparing, so a player at x 10.7 matches an escape point of
		// 10, and all three axes must match. The game must also be active, PagesCollected must
		// reach PageNumberAmount, and the player must not have escaped yet. The escape point comes
		// from WorldVariables, while the counters come from MapVariables.
		if (HauntedWoodsModVariables.MapVariables.get(world).IsGameActive
				&& HauntedWoodsModVariables.MapVariables.get(world).PagesCollected >= HauntedWoodsModVariables.MapVariables.get(world).PageNumberAmount
				&& !(entity.getCapability(HauntedWoodsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new HauntedWoodsModVariables.PlayerVariables())).HasPlayerEscaped
				&& (Math.floor(x) == HauntedWoodsModVariables.WorldVariables.get(world).EscapePointX)
				&& (Math.floor(y) == HauntedWoodsModVariables.WorldVariables.get(world).EscapePointY)
				&& (Math.floor(z) == HauntedWoodsModVariables.WorldVariables.get(world).EscapePointZ)) {
			if (entity instanceof LivingEntity _entity)
				_entity.m_21195_(MobEffects.f_19610_);
			entity.getCapability(HauntedWoodsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.HasPlayerEscaped = true;
				capability.syncPlayerVariables(entity);
			});
			HauntedWoodsModVariables.MapVariables.get(world).PlayersEscaped = HauntedWoodsModVariables.MapVariables.get(world).PlayersEscaped + 1;
			HauntedWoodsModVariables.MapVariables.get(world).syncData(world);
			// With 4 players and 1 dead, the third escape meets 3 >= 4 - 1 and triggers the win.
			// HasPlayerEscaped keeps a player from being counted twice.
			if (HauntedWoodsModVariables.MapVariables.get(world).PlayersEscaped >= world.m_6907_().size() - HauntedWoodsModVariables.MapVariables.get(world).DeadPlayers) {
				WinProcedureProcedure.execute(world);
			}
		}
	}
}

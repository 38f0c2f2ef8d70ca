/*
 * Runs the pre-game countdown held in the map variables, once per world tick at the END phase.
 * While GameStartDelay is positive, it is lowered by one and synced, and every player in the level
 * is passed a zero vector through m_20256_. On the tick the delay reaches zero, the game is marked
 * active and each player is shown a message with the numberOfPages gamerule value.
 */
package net.mcreator.hauntedwoods.procedures;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.hauntedwoods.init.HauntedWoodsModGameRules;
import net.mcreator.hauntedwoods.network.HauntedWoodsModVariables;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class GameStartProcedureProcedure {
	@SubscribeEvent
	public static void onWorldTick(TickEvent.WorldTickEvent event) {
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.world);
		}
	}

	public static void execute(LevelAccessor world) {
		execute(null, world);
	}

	private static void execute(@Nullable Event event, LevelAccessor world) {
		if ((HauntedWoodsModVariables.MapVariables.get(world).GameStartDelay) > 0) {
			HauntedWoodsModVariables.MapVariables.get(world).GameStartDelay = HauntedWoodsModVariables.MapVariables.get(world).GameStartDelay - 1;
			HauntedWoodsModVariables.MapVariables.get(world).syncData(world);
			{
				// The player list is copied into a new ArrayList before the loop walks it.
				List<? extends Player> _players = new ArrayList<>(world.m_6907_());
				for (Entity entityiterator : _players) {
					entityiterator.m_20256_(new Vec3(0, 0, 0));
				}
			}
			// Activation happens only on the tick that lowers the delay from 1 to 0. A delay of 3
			// activates on the third tick, while a delay already at 0 or below never does.
			if ((HauntedWoodsModVariables.MapVariables.get(world).GameStartDelay) == 0) {
				HauntedWoodsModVariables.MapVariables.get(world).IsGameActive = true;
				HauntedWoodsModVariables.MapVariables.get(world).syncData(world);
				{
					List<? extends Player> _players = new ArrayList<>(world.m_6907_());
					for (Entity entityiterator : _players) {
						if (entityiterator instanceof Player _player && !_player.f_19853_.m_5776_())
							_player.m_5661_(
									new TextComponent("Collect all "
											+ world.m_6106_().m_5470_().m_46215_(HauntedWoodsModGameRules.NUMBEROFPAGES) + " pages"),
									(true));
					}
				}
			}
		}
	}
}

/*
 * Handles every living entity death. For a player whose HasPlayerDied flag is not yet set, it
 * marks the player dead and adds one to the shared DeadPlayers count. When that count equals the
 * number of players in the level, the round is lost: the server announces it along with the pages
 * collected against the NUMBEROFPAGES game rule, plays a bell sound at each player and clears
 * IsGameActive. The public execute lets other code run the same logic without an event.
 */
package net.mcreator.hauntedwoods.procedures;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.hauntedwoods.init.HauntedWoodsModGameRules;
import net.mcreator.hauntedwoods.network.HauntedWoodsModVariables;
import net.minecraft.Util;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.ChatType;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.server.ServerLifecycleHooks;

@Mod.EventBusSubscriber
public class PlayerDiesProcedureProcedure {
	@SubscribeEvent
	public static void onEntityDeath(LivingDeathEvent event) {
		if (event != null && event.getEntity() != null) {
			execute(event, event.getEntity().f_19853_, event.getEntity());
		}
	}

	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof Player && !(entity.getCapability(HauntedWoodsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new HauntedWoodsModVariables.PlayerVariables())).HasPlayerDied) {
			// The per-player flag makes each player count only once toward DeadPlayers.
			entity.getCapability(HauntedWoodsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.HasPlayerDied = true;
				capability.syncPlayerVariables(entity);
			});
			// A player's first death in a round increments the shared DeadPlayers counter.
			HauntedWoodsModVariables.MapVariables.get(world).DeadPlayers = HauntedWoodsModVariables.MapVariables.get(world).DeadPlayers + 1;
			HauntedWoodsModVariables.MapVariables.get(world).syncData(world);
			// The equality check fires once, exactly when dead players match the current player
			// count. For example, with 3 players it fires when the third one dies. Later deaths do
			// not repeat it.
			if (HauntedWoodsModVariables.MapVariables.get(world).DeadPlayers == world.m_6907_().size()) {
				// Both messages go out only when the m_5776_ check is false and a current server
				// exists, and they are sent before IsGameActive is cleared.
				if (!world.m_5776_()) {
					MinecraftServer _mcserv = ServerLifecycleHooks.getCurrentServer();
					if (_mcserv != null)
						_mcserv.m_6846_().m_11264_(new TextComponent("You lost!"), ChatType.SYSTEM, Util.f_137441_);
				}
				if (!world.m_5776_()) {
					MinecraftServer _mcserv = ServerLifecycleHooks.getCurrentServer();
					if (_mcserv != null)
						_mcserv.m_6846_()
								.m_11264_(
										new TextComponent(HauntedWoodsModVariables.MapVariables.get(world).PagesCollected + " out of "
												+ world.m_6106_().m_5470_().m_46215_(HauntedWoodsModGameRules.NUMBEROFPAGES) + " pages were collected!"),
										ChatType.SYSTEM, Util.f_137441_);
				}
				// The player list is copied before the loop. A command is run once per player from
				// a source at that player's position with permission level 4, so @p picks the
				// player nearest that spot.
				List<? extends Player> players = new ArrayList<>(world.m_6907_());
				for (Entity ent : players) {
					if (world instanceof ServerLevel _level) {
						_level.m_142572_().m_129892_().m_82117_(new CommandSourceStack(CommandSource.f_80164_,
								new Vec3(ent.m_20185_(), ent.m_20186_(), ent.m_20189_()), Vec2.f_82462_, _level, 4, "", new TextComponent(""), _level.m_142572_(), null)
										.m_81324_(),
								("playsound haunted_woods:bell_sound ambient @p ~ ~ ~ 0.9"));
					}
				}
				// Clearing IsGameActive and syncing ends the round in the shared map variables.
				// DeadPlayers itself is not reset here.
				HauntedWoodsModVariables.MapVariables.get(world).IsGameActive = false;
				HauntedWoodsModVariables.MapVariables.get(world).syncData(world);
			}
		}
	}
}

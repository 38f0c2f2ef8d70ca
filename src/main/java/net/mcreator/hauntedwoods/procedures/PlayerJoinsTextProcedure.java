/*
 * Greets a player on login with two chat lines about commands and regenerating the mod area. It
 * then sets the player's PlayerJoinsTextShown flag, so later logins skip the greeting for as long
 * as that flag is kept.
 */
package net.mcreator.hauntedwoods.procedures;

import javax.annotation.Nullable;

import net.mcreator.hauntedwoods.network.HauntedWoodsModVariables;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class PlayerJoinsTextProcedure {
	@SubscribeEvent
	public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
		execute(event, event.getPlayer());
	}

	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		if (!(entity.getCapability(HauntedWoodsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new HauntedWoodsModVariables.PlayerVariables())).PlayerJoinsTextShown) {
			// Each message is sent only to a Player whose level passes the m_5776_ check. Other
			// entities get no message but still have the flag set below.
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(new TextComponent(
						"Welcome to the Haunted Woods mod! Type /commandlist for a list of commands/gamerules!"), (false));
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(new TextComponent(
						"Press R to generate a new mod area based around the current worldspawn position"), (false));
			// The flag is set after sending, through ifPresent, so an entity without the
			// capability is left unchanged.
			entity.getCapability(HauntedWoodsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.PlayerJoinsTextShown = true;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}

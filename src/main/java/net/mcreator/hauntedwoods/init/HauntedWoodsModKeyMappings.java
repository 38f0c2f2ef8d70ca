/*
 * Defines three client key bindings, on keys 9, R and 0 by default, and registers them at client
 * setup. On each press with no screen open, it sends the matching message to the server and also
 * runs that message's pressAction locally with the client's player. Each message carries 0 and 0.
 */
package net.mcreator.hauntedwoods.init;

import org.lwjgl.glfw.GLFW;

import net.mcreator.hauntedwoods.HauntedWoodsMod;
import net.mcreator.hauntedwoods.network.RegenerateModAreaMessage;
import net.mcreator.hauntedwoods.network.SpawnASlenderMessage;
import net.mcreator.hauntedwoods.network.WorldHeightCheckTestMessage;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.ClientRegistry;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class HauntedWoodsModKeyMappings {
	/**
	 * The first string is the translation key shown in the controls screen, and the last is the
	 * category the binding is listed under.
	 */
	public static final KeyMapping WORLD_HEIGHT_CHECK_TEST = new KeyMapping("key.haunted_woods.world_height_check_test", GLFW.GLFW_KEY_9, "key.categories.gameplay");
	public static final KeyMapping REGENERATE_MOD_AREA = new KeyMapping("key.haunted_woods.regenerate_mod_area", GLFW.GLFW_KEY_R, "key.categories.gameplay");
	public static final KeyMapping SPAWN_A_SLENDER = new KeyMapping("key.haunted_woods.spawn_a_slender", GLFW.GLFW_KEY_0, "key.categories.misc");

	@SubscribeEvent
	public static void registerKeyBindings(FMLClientSetupEvent event) {
		ClientRegistry.registerKeyBinding(WORLD_HEIGHT_CHECK_TEST);
		ClientRegistry.registerKeyBinding(REGENERATE_MOD_AREA);
		ClientRegistry.registerKeyBinding(SPAWN_A_SLENDER);
	}

	@Mod.EventBusSubscriber(Dist.CLIENT)
	public static class KeyEventListener {
		/**
		 * The bound key is read at each event, so a rebinding takes effect at once; the checks are
		 * independent, so two mappings on one key would both fire.
		 */
		@SubscribeEvent
		public static void onKeyInput(InputEvent.KeyInputEvent event) {
			// A null screen means no GUI such as chat or an inventory is open, so typing there
			// sends nothing.
			if (Minecraft.m_91087_().f_91080_ == null) {
				// Only presses count, so a held key's repeat and release events do not resend.
				if (event.getKey() == HauntedWoodsModKeyMappings.WORLD_HEIGHT_CHECK_TEST.getKey().m_84873_() && event.getAction() == GLFW.GLFW_PRESS) {
					HauntedWoodsMod.PACKET_HANDLER.sendToServer(new WorldHeightCheckTestMessage(0, 0));
					// pressAction runs here on the client with the local player, in addition to
					// whatever the server does when the message arrives.
					WorldHeightCheckTestMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
				}
				if (event.getKey() == HauntedWoodsModKeyMappings.REGENERATE_MOD_AREA.getKey().m_84873_() && event.getAction() == GLFW.GLFW_PRESS) {
					HauntedWoodsMod.PACKET_HANDLER.sendToServer(new RegenerateModAreaMessage(0, 0));
					RegenerateModAreaMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
				}
				if (event.getKey() == HauntedWoodsModKeyMappings.SPAWN_A_SLENDER.getKey().m_84873_() && event.getAction() == GLFW.GLFW_PRESS) {
					HauntedWoodsMod.PACKET_HANDLER.sendToServer(new SpawnASlenderMessage(0, 0));
					SpawnASlenderMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
				}
			}
		}
	}
}

/*
 * On the client only, registers the Slender model's layer so SlenderRenderer can build its model
 * from LAYER_LOCATION.
 */
package net.mcreator.hauntedwoods.init;

import net.mcreator.hauntedwoods.client.model.ModelSlenderman;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class HauntedWoodsModModels {
	@SubscribeEvent
	public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
		// createBodyLayer is passed as a reference and called by the game when it builds layers.
		event.registerLayerDefinition(ModelSlenderman.LAYER_LOCATION, ModelSlenderman::createBodyLayer);
	}
}

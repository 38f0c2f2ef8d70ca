/*
 * On the client only, tells the game to draw every Slender entity with SlenderRenderer, whose
 * constructor receives the renderer context.
 */
package net.mcreator.hauntedwoods.init;

import net.mcreator.hauntedwoods.client.renderer.SlenderRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class HauntedWoodsModEntityRenderers {
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// The renderer's model needs the layer registered in HauntedWoodsModModels.
		event.registerEntityRenderer(HauntedWoodsModEntities.SLENDER.get(), SlenderRenderer::new);
	}
}

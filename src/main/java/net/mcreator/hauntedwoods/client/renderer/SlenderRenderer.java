/*
 * Draws every Slender entity with a ModelSlenderman built from the layer registered under
 * ModelSlenderman.LAYER_LOCATION, a 0.5 shadow radius and one fixed texture.
 */
package net.mcreator.hauntedwoods.client.renderer;

import net.mcreator.hauntedwoods.client.model.ModelSlenderman;
import net.mcreator.hauntedwoods.entity.SlenderEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class SlenderRenderer extends MobRenderer<SlenderEntity, ModelSlenderman<SlenderEntity>> {
	public SlenderRenderer(EntityRendererProvider.Context context) {
		super(context, new ModelSlenderman<>(context.m_174023_(ModelSlenderman.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public ResourceLocation m_5478_(SlenderEntity entity) {
		// The same texture serves each entity, and a new ResourceLocation is built on each call.
		return new ResourceLocation("haunted_woods:textures/slender_texture.png");
	}
}

// Stand-in for the host (Minecraft, Forge, Brigadier or authlib), not the real MobRenderer: only what the mod calls.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.world.entity.Mob;
import net.minecraftforge.standin.Host;

public abstract class MobRenderer<T extends Mob, M extends EntityModel<T>> extends EntityRenderer<T> {
	protected final M model;

	public MobRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
		super(context);
		this.model = model;
	}

	/** Poses the model, draws it and says with which texture and how many cubes. */
	@Override
	public void render(T entity) {
		model.m_6973_(entity, 0, 0, 0, entity.yHeadRot - entity.yBodyRot, entity.m_146909_());
		VertexConsumer consumer = new VertexConsumer();
		model.m_7695_(new PoseStack(), consumer, 15728880, 0, 1, 1, 1, 1);
		Host.print("[model] " + m_5478_(entity) + " " + consumer.cubes);
	}
}

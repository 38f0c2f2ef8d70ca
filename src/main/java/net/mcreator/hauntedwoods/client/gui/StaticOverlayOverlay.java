/*
 * Draws up to three full-screen static textures over the HUD at the highest priority, before other
 * handlers of this event. Render state is set up before drawing and put back afterwards, whether
 * or not anything is drawn. StaticOverlayDisplayOverlayIngameProcedure gates the whole effect.
 * Static1, Static2 and Static3ConditionProcedure then each gate one texture independently, so
 * several can be layered in one frame, drawn in the order 1, 2, 3.
 */
package net.mcreator.hauntedwoods.client.gui;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;

import net.mcreator.hauntedwoods.procedures.Static1ConditionProcedure;
import net.mcreator.hauntedwoods.procedures.Static2ConditionProcedure;
import net.mcreator.hauntedwoods.procedures.Static3ConditionProcedure;
import net.mcreator.hauntedwoods.procedures.StaticOverlayDisplayOverlayIngameProcedure;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class StaticOverlayOverlay {
	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public static void eventHandler(RenderGameOverlayEvent.Pre event) {
		if (event.getType() == RenderGameOverlayEvent.ElementType.ALL) {
			int w = event.getWindow().m_85445_();
			int h = event.getWindow().m_85446_();
			int posX = w / 2;
			int posY = h / 2;
			Level world = null;
			double x = 0;
			double y = 0;
			double z = 0;
			Player entity = Minecraft.m_91087_().f_91074_;
			if (entity != null) {
				world = entity.f_19853_;
				x = entity.m_20185_();
				y = entity.m_20186_();
				z = entity.m_20189_();
			}
			RenderSystem.m_69465_();
			RenderSystem.m_69458_(false);
			RenderSystem.m_69478_();
			RenderSystem.m_157427_(GameRenderer::m_172817_);
			// Colour is blended by source alpha over what is already drawn, and the written alpha
			// comes from the source alone.
			RenderSystem.m_69416_(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA,
					GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
			RenderSystem.m_157429_(1, 1, 1, 1);
			// The three checks are separate ifs rather than else-ifs, so any combination of layers
			// can appear.
			if (StaticOverlayDisplayOverlayIngameProcedure.execute(entity)) {
				if (Static1ConditionProcedure.execute(entity)) {
					RenderSystem.m_157456_(0, new ResourceLocation("haunted_woods:textures/static1.png"));
					// The 550x350 region matches the stated 550x350 texture size, so the whole
					// image draws once at full size. With left edge posX-273 it spans posX-273 to
					// posX+277, roughly centred.
					Gui.m_93133_(event.getMatrixStack(), posX - 273, posY - 171, 0, 0, 550, 350, 550, 350);
				}
				if (Static2ConditionProcedure.execute(entity)) {
					RenderSystem.m_157456_(0, new ResourceLocation("haunted_woods:textures/static2.png"));
					// This layer sits two pixels right of layer 1, and layer 3 one pixel higher,
					// so the layers do not line up exactly.
					Gui.m_93133_(event.getMatrixStack(), posX - 271, posY - 171, 0, 0, 550, 350, 550, 350);
				}
				if (Static3ConditionProcedure.execute(entity)) {
					RenderSystem.m_157456_(0, new ResourceLocation("haunted_woods:textures/static3.png"));
					Gui.m_93133_(event.getMatrixStack(), posX - 273, posY - 172, 0, 0, 550, 350, 550, 350);
				}
			}
			// This sets back the flag that was passed false before drawing, so later HUD rendering
			// does not inherit it.
			RenderSystem.m_69458_(true);
			RenderSystem.m_69453_();
			RenderSystem.m_69482_();
			RenderSystem.m_69461_();
			RenderSystem.m_157429_(1, 1, 1, 1);
		}
	}
}

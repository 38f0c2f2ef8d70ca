/*
 * Draws a collected-pages counter on the HUD when
 * CollectedPagesOverlayDisplayOverlayIngameProcedure allows it for the current world. The first
 * line reads "Pages Collected: N / M", with N taken from the local player's capability and M from
 * the world's map variables. The second line reads "You've collected N page", and
 * PageOrPagesProcedure decides whether an "s" is added. Every position is an offset from the
 * screen centre.
 */
package net.mcreator.hauntedwoods.client.gui;

import net.mcreator.hauntedwoods.network.HauntedWoodsModVariables;
import net.mcreator.hauntedwoods.procedures.CollectedPagesOverlayDisplayOverlayIngameProcedure;
import net.mcreator.hauntedwoods.procedures.PageOrPagesProcedure;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class CollectedPagesOverlayOverlay {
	@SubscribeEvent(priority = EventPriority.HIGH)
	public static void eventHandler(RenderGameOverlayEvent.Pre event) {
		// Acting only on the ALL element type makes the text draw once per frame instead of once
		// for each HUD element.
		if (event.getType() == RenderGameOverlayEvent.ElementType.ALL) {
			int w = event.getWindow().m_85445_();
			int h = event.getWindow().m_85446_();
			int posX = w / 2;
			int posY = h / 2;
			Level world = null;
			double x = 0;
			double y = 0;
			double z = 0;
			// With no local player, world stays null and the procedure gets null.
			Player entity = Minecraft.m_91087_().f_91074_;
			if (entity != null) {
				world = entity.f_19853_;
				x = entity.m_20185_();
				y = entity.m_20186_();
				z = entity.m_20189_();
			}
			if (CollectedPagesOverlayDisplayOverlayIngameProcedure.execute(world)) {
				// The colours are packed ARGB ints: -3355444 is 0xFFCCCCCC (light grey) and -1 is
				// 0xFFFFFFFF (opaque white).
				Minecraft.m_91087_().f_91062_.m_92883_(event.getMatrixStack(), "Pages Collected:", posX - 211, posY - 118, -3355444);
				// If the capability is absent, a fresh PlayerVariables supplies its default count.
				// The int cast drops any fractional part, so 3.0 shows as "3".
				Minecraft.m_91087_().f_91062_.m_92883_(event.getMatrixStack(),
						("" + (int) entity.getCapability(HauntedWoodsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new HauntedWoodsModVariables.PlayerVariables()).PlayerCollectedPages),
						posX - 127, posY - 118, -1);
				Minecraft.m_91087_().f_91062_.m_92883_(event.getMatrixStack(), "/", posX - 117, posY - 118, -1);
				Minecraft.m_91087_().f_91062_.m_92883_(event.getMatrixStack(),
						("" + (int) HauntedWoodsModVariables.MapVariables.get(world).PageNumberAmount), posX - 110, posY - 118, -1);
				Minecraft.m_91087_().f_91062_.m_92883_(event.getMatrixStack(), "You've collected", posX - 211, posY + 14, -6710887);
				Minecraft.m_91087_().f_91062_.m_92883_(event.getMatrixStack(),
						("" + (int) entity.getCapability(HauntedWoodsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new HauntedWoodsModVariables.PlayerVariables()).PlayerCollectedPages),
						posX - 125, posY + 14, -1);
				// -6710887 is 0xFF999999, a darker grey than the heading.
				Minecraft.m_91087_().f_91062_.m_92883_(event.getMatrixStack(), "page", posX - 116, posY + 13, -6710887);
				if (PageOrPagesProcedure.execute(entity)) {
					// The "s" is placed just right of "page", on the same y as "page", one pixel
					// above the number.
					Minecraft.m_91087_().f_91062_.m_92883_(event.getMatrixStack(), "s", posX - 93, posY + 13, -6710887);
				}
			}
		}
	}
}

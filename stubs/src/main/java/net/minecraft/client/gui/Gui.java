// Stand-in for the host (Minecraft, Forge, Brigadier or authlib), not the real Gui: only what the mod calls.
package net.minecraft.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.standin.Host;

public class Gui {
	/** Draws the current shader texture; says when that texture is not among the resources. */
	public static void m_93133_(PoseStack pose, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
		ResourceLocation texture = RenderSystem.shaderTexture;
		boolean found = Gui.class.getClassLoader().getResource("assets/" + texture.getNamespace() + "/" + texture.getPath()) != null;
		Host.print("[blit] " + texture + " " + x + " " + y + " " + width + " " + height + (found ? "" : " missing"));
	}
}

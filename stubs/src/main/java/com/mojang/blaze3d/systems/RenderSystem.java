// Stand-in for the host (Minecraft, Forge, Brigadier or authlib), not the real RenderSystem: only what the mod calls.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

import com.mojang.blaze3d.platform.GlStateManager;

import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;

/** No drawing: it records the shader texture that the next blit uses. */
public class RenderSystem {
	public static ResourceLocation shaderTexture;

	public static void m_69465_() {
	}

	public static void m_69482_() {
	}

	public static void m_69458_(boolean depthMask) {
	}

	public static void m_69478_() {
	}

	public static void m_69461_() {
	}

	public static void m_69416_(GlStateManager.SourceFactor a, GlStateManager.DestFactor b, GlStateManager.SourceFactor c, GlStateManager.DestFactor d) {
	}

	public static void m_69453_() {
	}

	public static void m_157427_(Supplier<ShaderInstance> shader) {
	}

	public static void m_157429_(float r, float g, float b, float a) {
	}

	public static void m_157456_(int unit, ResourceLocation texture) {
		shaderTexture = texture;
	}
}

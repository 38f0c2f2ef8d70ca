// Stand-in for the host (Minecraft, Forge, Brigadier or authlib), not the real Font: only what the mod calls.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraftforge.standin.Host;

public class Font {
	public int m_92883_(PoseStack pose, String text, float x, float y, int colour) {
		Host.print("[draw] \"" + text + "\" " + (int) x + " " + (int) y + " " + colour);
		return (int) x + text.length() * 6;
	}
}

// Stand-in for the host (Minecraft, Forge, Brigadier or authlib), not the real GameRenderer: only what the mod calls.
package net.minecraft.client.renderer;

public class GameRenderer {
	private static final ShaderInstance POSITION_TEX = new ShaderInstance();

	public static ShaderInstance m_172817_() {
		return POSITION_TEX;
	}
}

// Stand-in for the host (Minecraft, Forge, Brigadier or authlib), not the real Window: only what the mod calls.
package com.mojang.blaze3d.platform;

/** The gui-scaled window is 430 x 240. */
public class Window {
	public int m_85445_() {
		return 430;
	}

	public int m_85446_() {
		return 240;
	}
}

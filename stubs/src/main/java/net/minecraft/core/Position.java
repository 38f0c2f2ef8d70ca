// Stand-in for the host (Minecraft, Forge, Brigadier or authlib), not the real Position: only what the mod calls.
package net.minecraft.core;

public interface Position {
	double m_7096_();

	double m_7098_();

	double m_7094_();
}

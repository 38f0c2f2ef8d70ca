// Stand-in for the host (Minecraft, Forge, Brigadier or authlib), not the real LogicalSide: only what the mod calls.
package net.minecraftforge.fml;

public enum LogicalSide {
	CLIENT, SERVER;

	public boolean isServer() {
		return this == SERVER;
	}
}

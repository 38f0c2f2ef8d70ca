// Stand-in for the host (Minecraft, Forge, Brigadier or authlib), not the real Dist: only what the mod calls.
package net.minecraftforge.api.distmarker;

public enum Dist {
	CLIENT, DEDICATED_SERVER
}

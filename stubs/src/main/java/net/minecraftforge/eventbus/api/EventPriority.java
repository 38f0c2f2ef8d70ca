// Stand-in for the host (Minecraft, Forge, Brigadier or authlib), not the real EventPriority: only what the mod calls.
package net.minecraftforge.eventbus.api;

public enum EventPriority {
	HIGHEST, HIGH, NORMAL, LOW, LOWEST
}

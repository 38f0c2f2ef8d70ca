// Stand-in for the host (Minecraft, Forge, Brigadier or authlib), not the real GameType: only what the mod calls.
package net.minecraft.world.level;

public enum GameType {
	SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR
}

// Stand-in for the host (Minecraft, Forge, Brigadier or authlib), not the real Heightmap: only what the mod calls.
package net.minecraft.world.level.levelgen;

public class Heightmap {
	public enum Types {
		MOTION_BLOCKING_NO_LEAVES
	}
}

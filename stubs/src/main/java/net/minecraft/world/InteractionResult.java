// Stand-in for the host (Minecraft, Forge or Brigadier), not the real InteractionResult: only what the mod calls.
package net.minecraft.world;

public enum InteractionResult {
	SUCCESS, CONSUME, PASS, FAIL
}

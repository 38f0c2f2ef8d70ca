// Stand-in for the host (Minecraft, Forge, Brigadier or authlib), not the real InteractionResult: only what the mod calls.
package net.minecraft.world;

public enum InteractionResult {
	SUCCESS, CONSUME, PASS, FAIL
}

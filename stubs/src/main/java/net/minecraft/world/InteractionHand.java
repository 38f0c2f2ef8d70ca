// Stand-in for the host (Minecraft, Forge, Brigadier or authlib), not the real InteractionHand: only what the mod calls.
package net.minecraft.world;

public enum InteractionHand {
	MAIN_HAND, OFF_HAND
}

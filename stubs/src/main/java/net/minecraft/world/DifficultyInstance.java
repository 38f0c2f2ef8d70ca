// Stand-in for the host (Minecraft, Forge, Brigadier or authlib), not the real DifficultyInstance: only what the mod calls.
package net.minecraft.world;

public class DifficultyInstance {
}

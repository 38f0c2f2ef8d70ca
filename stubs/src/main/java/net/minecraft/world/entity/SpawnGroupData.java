// Stand-in for the host (Minecraft, Forge, Brigadier or authlib), not the real SpawnGroupData: only what the mod calls.
package net.minecraft.world.entity;

public interface SpawnGroupData {
}

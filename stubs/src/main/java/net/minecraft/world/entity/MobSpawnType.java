// Stand-in for the host (Minecraft, Forge, Brigadier or authlib), not the real MobSpawnType: only what the mod calls.
package net.minecraft.world.entity;

public enum MobSpawnType {
	NATURAL, COMMAND, MOB_SUMMONED
}

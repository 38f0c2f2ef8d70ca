// Stand-in for the host (Minecraft, Forge, Brigadier or authlib), not the real MobCategory: only what the mod calls.
package net.minecraft.world.entity;

public enum MobCategory {
	MONSTER, CREATURE, MISC
}

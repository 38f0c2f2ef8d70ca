// Stand-in for the host (Minecraft, Forge or Brigadier), not the real MobCategory: only what the mod calls.
package net.minecraft.world.entity;

public enum MobCategory {
	MONSTER, CREATURE, MISC
}

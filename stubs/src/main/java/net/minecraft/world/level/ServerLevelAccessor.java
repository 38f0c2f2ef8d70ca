// Stand-in for the host (Minecraft, Forge, Brigadier or authlib), not the real ServerLevelAccessor: only what the mod calls.
package net.minecraft.world.level;

public interface ServerLevelAccessor extends LevelAccessor {
}

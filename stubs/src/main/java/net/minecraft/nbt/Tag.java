// Stand-in for the host (Minecraft, Forge, Brigadier or authlib), not the real Tag: only what the mod calls.
package net.minecraft.nbt;

public interface Tag {
}

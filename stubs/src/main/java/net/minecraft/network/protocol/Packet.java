// Stand-in for the host (Minecraft, Forge, Brigadier or authlib), not the real Packet: only what the mod calls.
package net.minecraft.network.protocol;

public interface Packet<T> {
}

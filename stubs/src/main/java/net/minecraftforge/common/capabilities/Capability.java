// Stand-in for the host (Minecraft, Forge, Brigadier or authlib), not the real Capability: only what the mod calls.
package net.minecraftforge.common.capabilities;

public class Capability<T> {
}

// Stand-in for the host (Minecraft, Forge, Brigadier or authlib), not the real CapabilityToken: only what the mod calls.
package net.minecraftforge.common.capabilities;

public abstract class CapabilityToken<T> {
}

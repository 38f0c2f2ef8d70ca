// Stand-in for the host (Minecraft, Forge or Brigadier), not the real Capability: only what the mod calls.
package net.minecraftforge.common.capabilities;

public class Capability<T> {
}

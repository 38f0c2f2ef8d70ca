// Stand-in for the host (Minecraft, Forge or Brigadier), not the real ShaderInstance: only what the mod calls.
package net.minecraft.client.renderer;

public class ShaderInstance {
}

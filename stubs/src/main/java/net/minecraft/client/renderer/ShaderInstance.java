// Stand-in for the host (Minecraft, Forge, Brigadier or authlib), not the real ShaderInstance: only what the mod calls.
package net.minecraft.client.renderer;

public class ShaderInstance {
}

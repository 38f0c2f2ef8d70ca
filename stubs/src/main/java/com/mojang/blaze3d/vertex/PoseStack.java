// Stand-in for the host (Minecraft, Forge, Brigadier or authlib), not the real PoseStack: only what the mod calls.
package com.mojang.blaze3d.vertex;

public class PoseStack {
}

// Stand-in for the host (Minecraft, Forge, Brigadier or authlib), not the real VertexConsumer: only what the mod calls.
package com.mojang.blaze3d.vertex;

/** Counts the cubes drawn into it. */
public class VertexConsumer {
	public int cubes;
}

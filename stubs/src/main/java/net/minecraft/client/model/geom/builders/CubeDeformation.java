// Stand-in for the host (Minecraft, Forge, Brigadier or authlib), not the real CubeDeformation: only what the mod calls.
package net.minecraft.client.model.geom.builders;

public class CubeDeformation {
	public final float grow;

	public CubeDeformation(float grow) {
		this.grow = grow;
	}
}

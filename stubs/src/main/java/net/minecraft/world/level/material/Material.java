// Stand-in for the host (Minecraft, Forge, Brigadier or authlib), not the real Material: only what the mod calls.
package net.minecraft.world.level.material;

public class Material {
	public static final Material AIR = new Material(), STONE = new Material(), DECORATION = new Material();
}

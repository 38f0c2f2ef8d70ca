// Stand-in for the host (Minecraft, Forge, Brigadier or authlib), not the real Attributes: only what the mod calls.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
	public static final Attribute f_22276_ = new Attribute("generic.max_health", 20);
}

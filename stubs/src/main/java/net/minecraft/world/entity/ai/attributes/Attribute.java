// Stand-in for the host (Minecraft, Forge, Brigadier or authlib), not the real Attribute: only what the mod calls.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
	public final String name;
	public final double defaultValue;

	public Attribute(String name, double defaultValue) {
		this.name = name;
		this.defaultValue = defaultValue;
	}
}

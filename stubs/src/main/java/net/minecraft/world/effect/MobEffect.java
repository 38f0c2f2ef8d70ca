// Stand-in for the host (Minecraft, Forge, Brigadier or authlib), not the real MobEffect: only what the mod calls.
package net.minecraft.world.effect;

public class MobEffect {
	public final String name;

	public MobEffect(String name) {
		this.name = name;
	}
}

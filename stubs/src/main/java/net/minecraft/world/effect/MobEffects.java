// Stand-in for the host (Minecraft, Forge, Brigadier or authlib), not the real MobEffects: only what the mod calls.
package net.minecraft.world.effect;

public class MobEffects {
	public static final MobEffect f_19610_ = new MobEffect("blindness");
}

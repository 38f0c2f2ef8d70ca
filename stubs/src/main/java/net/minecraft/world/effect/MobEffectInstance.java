// Stand-in for the host (Minecraft, Forge, Brigadier or authlib), not the real MobEffectInstance: only what the mod calls.
package net.minecraft.world.effect;

public class MobEffectInstance {
	public final MobEffect effect;
	public int duration;

	public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible) {
		this.effect = effect;
		this.duration = duration;
	}
}

// Stand-in for the host (Minecraft, Forge, Brigadier or authlib), not the real LivingEntity: only what the mod calls.
package net.minecraft.world.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

public abstract class LivingEntity extends Entity {
	public float f_20884_, f_20886_, yBodyRot, yHeadRot;
	private float health;
	public final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();

	protected LivingEntity(EntityType<?> type, Level level) {
		super(type, level);
		AttributeSupplier attributes = AttributeSupplier.REGISTERED.get(type);
		health = attributes == null ? 20 : (float) attributes.get(Attributes.f_22276_);
	}

	/**
	 * A new effect replaces any of the same kind outright and the call always reports success,
	 * unlike Minecraft, which merges it with the active one.
	 */
	public boolean m_7292_(MobEffectInstance effect) {
		effects.put(effect.effect, effect);
		return true;
	}

	public boolean m_21195_(MobEffect effect) {
		return effects.remove(effect) != null;
	}

	/**
	 * Does nothing here, whereas Minecraft starts the arm swing.
	 */
	public void m_21011_(InteractionHand hand, boolean updateSelf) {
	}

	@Override
	public void m_5618_(float yBodyRot) {
		this.yBodyRot = yBodyRot;
	}

	@Override
	public void m_5616_(float yHeadRot) {
		this.yHeadRot = yHeadRot;
	}

	/** Effects count down and end at 0. */
	public void tickEffects() {
		effects.values().removeIf(effect -> --effect.duration <= 0);
	}

	@Override
	public void m_6075_() {
		tickEffects();
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		if (isRemoved() || health <= 0)
			return false;
		// Damage comes straight off health, with no armor or invulnerability time as in Minecraft.
		health -= amount;
		if (health <= 0)
			m_6667_(source);
		return true;
	}

	public void m_6667_(DamageSource source) {
		MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source));
	}

	@Override
	public void kill() {
		m_6469_(DamageSource.f_19317_, Float.MAX_VALUE);
	}
}

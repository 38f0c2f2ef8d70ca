/*
 * Declares the Slender, a Monster with stock attributes whose damage, death, spawn setup and
 * per-tick update each call a mod procedure next to the normal behaviour. Spawning over the
 * network goes through Forge, so clients build it with the packet constructor.
 */
package net.mcreator.hauntedwoods.entity;

import javax.annotation.Nullable;

import net.mcreator.hauntedwoods.init.HauntedWoodsModEntities;
import net.mcreator.hauntedwoods.procedures.SlenderEntityDiesProcedure;
import net.mcreator.hauntedwoods.procedures.SlenderEntityIsHurtProcedure;
import net.mcreator.hauntedwoods.procedures.SlenderOnEntityTickUpdateProcedure;
import net.mcreator.hauntedwoods.procedures.SlenderOnInitialEntitySpawnProcedure;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;

/**
 * The Slender has no AI goals: it moves only through its procedures, which each hook below calls.
 */
public class SlenderEntity extends Monster {
	/**
	 * Used for network spawns; only the registered SLENDER type is taken, and the packet's
	 * contents are not read.
	 */
	public SlenderEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(HauntedWoodsModEntities.SLENDER.get(), world);
	}

	public SlenderEntity(EntityType<SlenderEntity> type, Level world) {
		super(type, world);
	}

	@Override
	public Packet<?> m_5654_() {
		// Forge's spawning packet is what lets a client construct this mod entity through the
		// packet constructor above.
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		// The procedure runs before super on every call, so it runs even when the superclass then
		// refuses the damage.
		SlenderEntityIsHurtProcedure.execute(this.m_20185_(), this.m_20186_(), this.m_20189_(), this);
		return super.m_6469_(source, amount);
	}

	@Override
	public void m_6667_(DamageSource source) {
		// Super runs first, and the procedure receives only the level, not this entity.
		super.m_6667_(source);
		SlenderEntityDiesProcedure.execute(this.f_19853_);
	}

	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData livingdata, @Nullable CompoundTag tag) {
		SpawnGroupData retval = super.m_6518_(world, difficulty, reason, livingdata, tag);
		// The procedure runs after the standard spawn setup; super's group data is returned
		// unchanged.
		SlenderOnInitialEntitySpawnProcedure.execute(world, this);
		return retval;
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		// Runs after the superclass step so the procedure sees the position that step leaves.
		SlenderOnEntityTickUpdateProcedure.execute(this.f_19853_, this.m_20185_(), this.m_20186_(), this.m_20189_(), this);
	}

	public static void init() {
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Monster.m_33035_();
	}
}

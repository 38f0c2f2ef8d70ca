/*
 * Declares the Slender entity type in a deferred register under the haunted_woods namespace, runs
 * SlenderEntity.init during common setup and supplies the type's attributes when the game asks for
 * them.
 */
package net.mcreator.hauntedwoods.init;

import net.mcreator.hauntedwoods.entity.SlenderEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class HauntedWoodsModEntities {
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITIES, "haunted_woods");
	public static final RegistryObject<EntityType<SlenderEntity>> SLENDER = register("slender",
			EntityType.Builder.<SlenderEntity>m_20704_(SlenderEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(256).setUpdateInterval(3).setCustomClientFactory(SlenderEntity::new)

					.m_20719_().m_20699_(0.2f, 2.5f));

	private static <T extends Entity> RegistryObject<EntityType<T>> register(String registryname, EntityType.Builder<T> entityTypeBuilder) {
		// The lambda defers building until the registry asks for the type, and the builder names
		// the type with the same id it is registered under.
		return REGISTRY.register(registryname, () -> entityTypeBuilder.m_20712_(registryname));
	}

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// enqueueWork runs init on the main thread after the parallel setup work, not on a worker
		// thread.
		event.enqueueWork(() -> {
			SlenderEntity.init();
		});
	}

	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		// SLENDER.get() can resolve here because attribute creation comes after registration.
		event.put(SLENDER.get(), SlenderEntity.createAttributes().m_22265_());
	}
}

package net.mcreator.hauntedwoods.init;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class HauntedWoodsModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "haunted_woods");
	// Blocks are registered before items, so the page block exists when this supplier runs.
	public static final RegistryObject<Item> PAGE = REGISTRY.register("page", () -> new BlockItem(HauntedWoodsModBlocks.PAGE.get(), new Item.Properties()));
}

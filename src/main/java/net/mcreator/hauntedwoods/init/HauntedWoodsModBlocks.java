/*
 * Registers the page block as "page" in the haunted_woods namespace; PAGE resolves only once
 * REGISTRY has fired on the mod event bus.
 */
package net.mcreator.hauntedwoods.init;

import net.mcreator.hauntedwoods.block.PageBlock;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class HauntedWoodsModBlocks {
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, "haunted_woods");
	public static final RegistryObject<Block> PAGE = REGISTRY.register("page", () -> new PageBlock());
}

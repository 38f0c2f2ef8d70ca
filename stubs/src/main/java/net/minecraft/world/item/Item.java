// Stand-in for the host (Minecraft, Forge, Brigadier or authlib), not the real Item: only what the mod calls.
package net.minecraft.world.item;

import net.minecraftforge.registries.ForgeRegistryEntry;

public class Item extends ForgeRegistryEntry<Item> {
	public Item(Properties properties) {
	}

	public static class Properties {
	}
}

// Stand-in for the host (Minecraft, Forge, Brigadier or authlib), not the real BlockTags: only what the mod calls.
package net.minecraft.tags;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public class BlockTags {
	private static final Map<ResourceLocation, TagKey<Block>> TAGS = new HashMap<>();

	public static TagKey<Block> create(ResourceLocation location) {
		return TAGS.computeIfAbsent(location, l -> new TagKey<>("blocks", l));
	}
}

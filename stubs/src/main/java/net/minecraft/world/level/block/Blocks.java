// Stand-in for the host (Minecraft, Forge, Brigadier or authlib), not the real Blocks: only what the mod calls.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.material.Material;

/** The vanilla blocks the stand-in world and the mod use. */
public class Blocks {
	public static final Block f_50016_ = block("air", solid().m_60910_());
	public static final Block BEDROCK = block("bedrock", solid());
	public static final Block STONE = block("stone", solid());
	public static final Block DIRT = block("dirt", solid());
	public static final Block f_50440_ = block("grass_block", solid());
	public static final Block OAK_LOG = block("oak_log", solid());
	public static final Block OAK_LEAVES = block("oak_leaves", solid().m_60955_());
	public static final Block f_50183_ = block("iron_bars", solid().m_60955_());
	public static final Block f_50470_ = block("stone_bricks", solid());
	public static final Block f_50681_ = block("lantern", solid().m_60955_());

	private static Properties solid() {
		return Properties.m_60939_(Material.STONE);
	}

	private static Block block(String name, Properties properties) {
		return new Block(properties).setRegistryName(new ResourceLocation("minecraft", name));
	}
}

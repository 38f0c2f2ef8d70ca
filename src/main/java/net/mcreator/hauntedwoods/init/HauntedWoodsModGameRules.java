/*
 * Creates seven world game rules with these defaults: page count 8, map size 100, fence height 20,
 * blindness not disabled, pages and fence generated, and escape required.
 */
package net.mcreator.hauntedwoods.init;

import net.minecraft.world.level.GameRules;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class HauntedWoodsModGameRules {
	/**
	 * Each key is created when the class initializes; its value is read per world through the key,
	 * and players can change it with the gamerule command.
	 */
	public static final GameRules.Key<GameRules.IntegerValue> NUMBEROFPAGES = GameRules
			.m_46189_("numberOfPages", GameRules.Category.MISC, GameRules.IntegerValue.m_46312_(8));
	public static final GameRules.Key<GameRules.IntegerValue> MAPSIZE = GameRules
			.m_46189_("mapSize", GameRules.Category.MISC, GameRules.IntegerValue.m_46312_(100));
	public static final GameRules.Key<GameRules.IntegerValue> FENCEHEIGHT = GameRules
			.m_46189_("fenceHeight", GameRules.Category.MISC, GameRules.IntegerValue.m_46312_(20));
	/**
	 * The category only groups rules: PLAYER for this rule and isEscapeRequired, MISC for the
	 * rest.
	 */
	public static final GameRules.Key<GameRules.BooleanValue> DISABLEBLINDNESS = GameRules
			.m_46189_("disableBlindness", GameRules.Category.PLAYER, GameRules.BooleanValue.m_46250_(false));
	public static final GameRules.Key<GameRules.BooleanValue> GENERATEPAGES = GameRules
			.m_46189_("generatePages", GameRules.Category.MISC, GameRules.BooleanValue.m_46250_(true));
	public static final GameRules.Key<GameRules.BooleanValue> GENERATEFENCE = GameRules
			.m_46189_("generateFence", GameRules.Category.MISC, GameRules.BooleanValue.m_46250_(true));
	public static final GameRules.Key<GameRules.BooleanValue> ISESCAPEREQUIRED = GameRules
			.m_46189_("isEscapeRequired", GameRules.Category.PLAYER, GameRules.BooleanValue.m_46250_(true));
}

package net.mcreator.hauntedwoods.procedures;

import net.minecraft.Util;
import net.minecraft.network.chat.ChatType;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.server.ServerLifecycleHooks;

public class WorldHeightCheckTestOnKeyPressedProcedure {
	/**
	 * The coordinates are floored, so x = -3.7 queries column -4, the block the player stands in.
	 * The heightmap value is sent as a system chat message.
	 */
	public static void execute(LevelAccessor world, double x, double z) {
		if (!world.m_5776_()) {
			MinecraftServer _mcserv = ServerLifecycleHooks.getCurrentServer();
			if (_mcserv != null)
				_mcserv.m_6846_()
						.m_11264_(new TextComponent("" + world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) Math.floor(x), (int) Math.floor(z))), ChatType.SYSTEM, Util.f_137441_);
		}
	}
}

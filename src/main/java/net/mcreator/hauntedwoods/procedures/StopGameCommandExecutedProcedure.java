/*
 * Ends a running game. If IsGameActive is true, it is cleared and synced, and "Game was stopped!"
 * is sent as a system chat message. Then, on a server level, a kill command removes every
 * haunted_woods:slender entity. Clearing the flag also stops SlenderThemeStagesProcedure's music
 * loop, which checks IsGameActive on every tick.
 */
package net.mcreator.hauntedwoods.procedures;

import net.mcreator.hauntedwoods.network.HauntedWoodsModVariables;
import net.minecraft.Util;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.ChatType;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.server.ServerLifecycleHooks;

public class StopGameCommandExecutedProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		// The flag test keeps the chat message from being sent when no game was running.
		if (HauntedWoodsModVariables.MapVariables.get(world).IsGameActive) {
			HauntedWoodsModVariables.MapVariables.get(world).IsGameActive = false;
			HauntedWoodsModVariables.MapVariables.get(world).syncData(world);
			if (!world.m_5776_()) {
				MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
				if (server != null)
					server.m_6846_().m_11264_(new TextComponent("Game was stopped!"), ChatType.SYSTEM, Util.f_137441_);
			}
		}
		// The kill sits outside the flag test, so it runs even when no game was active; it uses
		// permission level 4 at the given coordinates.
		if (world instanceof ServerLevel _level)
			_level.m_142572_().m_129892_().m_82117_(
					new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", new TextComponent(""), _level.m_142572_(), null).m_81324_(),
					"kill @e[type=haunted_woods:slender]");
	}
}

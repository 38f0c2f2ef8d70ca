/*
 * Ends a round by announcing the outcome, marking the game inactive in the map variables and
 * finding the player with the most collected pages. It then removes every haunted_woods:slender
 * entity with a command and announces that player's name. Each chat message goes out only when the
 * level is not client-side and a server is running.
 */
package net.mcreator.hauntedwoods.procedures;

import java.util.ArrayList;

import net.mcreator.hauntedwoods.init.HauntedWoodsModGameRules;
import net.mcreator.hauntedwoods.network.HauntedWoodsModVariables;
import net.minecraft.Util;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.ChatType;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.server.ServerLifecycleHooks;

public class WinProcedureProcedure {
	public static void execute(LevelAccessor world) {
		double MaxPages = 0;
		String PlayerName = "";
		// Both game rules must be true for the escape message; if either is false, the
		// page-collection message is shown instead.
		if (world.m_6106_().m_5470_().m_46207_(HauntedWoodsModGameRules.ISESCAPEREQUIRED)
				&& world.m_6106_().m_5470_().m_46207_(HauntedWoodsModGameRules.GENERATEFENCE)) {
			if (!world.m_5776_()) {
				MinecraftServer _mcserv = ServerLifecycleHooks.getCurrentServer();
				if (_mcserv != null)
					_mcserv.m_6846_().m_11264_(new TextComponent("You escaped!"), ChatType.SYSTEM, Util.f_137441_);
			}
		} else {
			if (!world.m_5776_()) {
				MinecraftServer _mcserv = ServerLifecycleHooks.getCurrentServer();
				if (_mcserv != null)
					_mcserv.m_6846_().m_11264_(new TextComponent("You collected all pages!"), ChatType.SYSTEM, Util.f_137441_);
			}
		}
		// The flag is cleared and synced before the winner search and the kill command run.
		HauntedWoodsModVariables.MapVariables.get(world).IsGameActive = false;
		HauntedWoodsModVariables.MapVariables.get(world).syncData(world);
		// "#" survives only if no entity has a page count of at least 0, for example when the list
		// is empty.
		PlayerName = "#";
		// The list is copied before iterating, and >= sends ties to the later entity: counts 3, 5,
		// 5 leave the third one's name.
		for (Entity entityiterator : new ArrayList<>(world.m_6907_())) {
			if ((entityiterator.getCapability(HauntedWoodsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new HauntedWoodsModVariables.PlayerVariables())).PlayerCollectedPages >= MaxPages) {
				MaxPages = (entityiterator.getCapability(HauntedWoodsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new HauntedWoodsModVariables.PlayerVariables())).PlayerCollectedPages;
				PlayerName = entityiterator.m_5446_().getString();
			}
		}
		// Runs only on a ServerLevel, at permission level 4, from a position read from the level
		// data.
		if (world instanceof ServerLevel _level)
			_level.m_142572_().m_129892_().m_82117_(
					new CommandSourceStack(CommandSource.f_80164_, new Vec3(world.m_6106_().m_6789_(), world.m_6106_().m_6527_(), world.m_6106_().m_6526_()), Vec2.f_82462_, _level, 4, "",
							new TextComponent(""), _level.m_142572_(), null).m_81324_(),
					"kill @e[type=haunted_woods:slender]");
		// The name is announced even when it is still "#".
		if (!world.m_5776_()) {
			MinecraftServer _mcserv = ServerLifecycleHooks.getCurrentServer();
			if (_mcserv != null)
				_mcserv.m_6846_().m_11264_(
						new TextComponent(PlayerName + " collected the most pages!"),
						ChatType.SYSTEM, Util.f_137441_);
		}
	}
}

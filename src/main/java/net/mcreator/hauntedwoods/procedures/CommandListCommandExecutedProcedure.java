/*
 * Sends the calling player eight chat lines: seven gamerule names and a stopgame entry.
 */
package net.mcreator.hauntedwoods.procedures;

import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class CommandListCommandExecutedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Each line is guarded separately, so nothing is sent to a non-Player entity or to one
		// whose level fails the m_5776_ check. The false second argument differs from the true
		// used in the start announcement.
		if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
			_player.m_5661_(new TextComponent("(gamerule) numberOfPages"), (false));
		if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
			_player.m_5661_(new TextComponent("(gamerule) mapSize"), (false));
		if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
			_player.m_5661_(new TextComponent("(gamerule) fenceHeight"), (false));
		if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
			_player.m_5661_(new TextComponent("(gamerule) disableBlindness"), (false));
		if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
			_player.m_5661_(new TextComponent("(gamerule) generatePages"), (false));
		if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
			_player.m_5661_(new TextComponent("(gamerule) generateFence"), (false));
		if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
			_player.m_5661_(new TextComponent("(gamerule) isEscapeRequired"), (false));
		if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
			_player.m_5661_(new TextComponent("stopgame"), (false));
	}
}

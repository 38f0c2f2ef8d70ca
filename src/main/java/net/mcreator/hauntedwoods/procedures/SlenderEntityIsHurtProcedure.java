/*
 * Moves the hurt entity to a random nearby spot, 0 to 1.1 blocks above y and up to 1.1 blocks
 * either way on x and z, with each value drawn from a new Random.
 */
package net.mcreator.hauntedwoods.procedures;

import java.util.Random;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;

public class SlenderEntityIsHurtProcedure {
	public static void execute(double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		entity.m_6021_(x + Mth.m_14064_(new Random(), -1.1, 1.1), y + Mth.m_14064_(new Random(), 0, 1.1), z + Mth.m_14064_(new Random(), -1.1, 1.1));
		// Fresh offsets are drawn here, so a player's final spot is generally not the one used in
		// the call above.
		if (entity instanceof ServerPlayer _serverPlayer)
			_serverPlayer.f_8906_.m_9774_(x + Mth.m_14064_(new Random(), -1.1, 1.1), y + Mth.m_14064_(new Random(), 0, 1.1), z + Mth.m_14064_(new Random(), -1.1, 1.1), entity.m_146908_(), entity.m_146909_());
	}
}

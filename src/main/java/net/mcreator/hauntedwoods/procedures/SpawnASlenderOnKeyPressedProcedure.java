package net.mcreator.hauntedwoods.procedures;

import net.mcreator.hauntedwoods.entity.SlenderEntity;
import net.mcreator.hauntedwoods.init.HauntedWoodsModEntities;
import net.minecraft.Util;
import net.minecraft.network.chat.ChatType;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.server.ServerLifecycleHooks;

public class SpawnASlenderOnKeyPressedProcedure {
	/**
	 * Places a Slender 20 blocks along the player's facing direction. It uses the player's own Y,
	 * with no terrain check.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double distance = 0;
		double direction = 0;
		double xloc = 0;
		double zloc = 0;
		double yloc = 0;
		double zloc2 = 0;
		distance = 20;
		// sin(yaw+180) = -sin(yaw) and cos(yaw+180) = -cos(yaw). The offset is therefore (-20 sin
		// yaw, 20 cos yaw).
		xloc = entity.getX() + distance * Math.sin(Math.toRadians(entity.getYRot() + 180));
		zloc = entity.getZ() - distance * Math.cos(Math.toRadians(entity.getYRot() + 180));
		// The 0.000001 keeps the numerator from being exactly zero. When the x offset is 0, double
		// division gives ±Infinity and atan returns ±90 instead of throwing.
		direction = (90 - Math.toDegrees(Math.atan(((zloc * -1) - (entity.getZ() * -1) + 0.000001) / (xloc - entity.getX()))));
		if ((xloc - entity.getX()) < 0) {
			direction = 180 + direction;
		}
		// Worked example: yaw 45 gives an offset of (-14.14, 14.14). atan(1) is 45, the x-branch
		// makes it 225, and adding 180 gives 405, which wraps to 45. The result matches the
		// player's yaw.
		direction = direction + 180;
		// Only one wrap is applied, and only above 360, so 360 itself can remain.
		if (direction > 360) {
			direction = direction - 360;
		}
		if (world instanceof ServerLevel _level) {
			Entity _ent = new SlenderEntity((EntityType<SlenderEntity>) HauntedWoodsModEntities.SLENDER.get(), _level);
			_ent.moveTo(xloc, (entity.getY()), zloc, (float) direction, (float) 0);
			_ent.setYBodyRot((float) direction);
			_ent.setYHeadRot((float) direction);
			_ent.setDeltaMovement(0, 0, 0);
			// Spawn setup uses the difficulty at the chosen block and happens before the entity is
			// added to the world.
			if (_ent instanceof Mob _mobToSpawn) {
				_mobToSpawn.finalizeSpawn(_level, world.getCurrentDifficultyAt(_ent.blockPosition()), MobSpawnType.MOB_SUMMONED, null, null);
			}
			world.addFreshEntity(_ent);
		}
		// Each coordinate goes to every player as a separate system chat message, and only on the
		// server.
		if (!world.isClientSide()) {
			MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
			if (server != null)
				server.getPlayerList().broadcastMessage(new TextComponent("xloc: " + xloc), ChatType.SYSTEM, Util.NIL_UUID);
		}
		if (!world.isClientSide()) {
			MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
			if (server != null)
				server.getPlayerList().broadcastMessage(new TextComponent(" yloc: " + yloc), ChatType.SYSTEM, Util.NIL_UUID);
		}
		if (!world.isClientSide()) {
			MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
			if (server != null)
				server.getPlayerList().broadcastMessage(new TextComponent("zloc: " + zloc), ChatType.SYSTEM, Util.NIL_UUID);
		}
		if (!world.isClientSide()) {
			MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
			if (server != null)
				server.getPlayerList().broadcastMessage(new TextComponent("dir: " + direction), ChatType.SYSTEM, Util.NIL_UUID);
		}
	}
}

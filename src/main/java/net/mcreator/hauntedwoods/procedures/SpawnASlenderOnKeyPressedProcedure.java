/*
 * Summons a Slender 20 blocks from the entity, at an angle of m_146908_ plus 180 degrees, and sets
 * its facing to a computed direction. It then sends xloc, yloc, zloc and direction as four
 * separate chat lines.
 */
package net.mcreator.hauntedwoods.procedures;

import net.mcreator.hauntedwoods.entity.SlenderEntity;
import net.mcreator.hauntedwoods.init.HauntedWoodsModEntities;
import net.minecraft.Util;
import net.minecraft.network.chat.ChatType;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.server.ServerLifecycleHooks;

public class SpawnASlenderOnKeyPressedProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double distance = 0;
		double direction = 0;
		double xloc = 0;
		double zloc = 0;
		double yloc = 0;
		distance = 20;
		// With a = m_146908_ + 180, the offset is (20 sin a, -20 cos a); for example, m_146908_ =
		// 90 gives a = 270, so xloc = x - 20 and zloc ≈ z.
		xloc = entity.m_20185_() + distance * Math.sin(Math.toRadians(entity.m_146908_() + 180));
		zloc = entity.m_20189_() - distance * Math.cos(Math.toRadians(entity.m_146908_() + 180));
		yloc = entity.m_20186_();
		// Gets the heading back from the offset with atan. The 0.000001 sits in the numerator, so
		// dx = 0 still divides to ±Infinity, which atan turns into ±90. For the 90 example, dz ≈
		// 0, so atan ≈ 0 and direction ≈ 90.
		direction = (90 - Math.toDegrees(Math.atan(((zloc * -1) - (entity.m_20189_() * -1) + 0.000001) / (xloc - entity.m_20185_()))));
		// atan only covers half the circle, so a negative dx moves the result into the other half;
		// in the example, 90 becomes 270.
		if ((xloc - entity.m_20185_()) < 0) {
			direction = 180 + direction;
		}
		// Adding 180 and then taking off 360 once keeps the value in the range 0 to 360; in the
		// example, 270 + 180 = 450 wraps to 90, which matches the starting angle.
		direction = direction + 180;
		if (direction > 360) {
			direction = direction - 360;
		}
		// The spawn happens only on a ServerLevel; the chat lines below are guarded separately.
		if (world instanceof ServerLevel _level) {
			Entity _ent = new SlenderEntity(HauntedWoodsModEntities.SLENDER.get(), _level);
			// The spawn height is the entity's current height; yloc holds the same value and is
			// used only in the printout.
			_ent.m_7678_(xloc, (entity.m_20186_()), zloc, (float) direction, 0);
			_ent.m_5618_((float) direction);
			_ent.m_5616_((float) direction);
			_ent.m_20334_(0, 0, 0);
			// For a Mob, m_6518_ is called with MOB_SUMMONED and the value world.m_6436_ returns
			// for _ent.m_142538_(), before m_7967_ adds the entity to the world.
			if (_ent instanceof Mob _mobToSpawn) {
				_mobToSpawn.m_6518_(_level, world.m_6436_(_ent.m_142538_()), MobSpawnType.MOB_SUMMONED, null, null);
			}
			world.m_7967_(_ent);
		}
		// Each value goes out through server.m_6846_().m_11264_ as its own SYSTEM message.
		// getCurrentServer may return null, and in that case the message is skipped.
		if (!world.m_5776_()) {
			MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
			if (server != null)
				server.m_6846_().m_11264_(new TextComponent("xloc: " + xloc), ChatType.SYSTEM, Util.f_137441_);
		}
		if (!world.m_5776_()) {
			MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
			if (server != null)
				server.m_6846_().m_11264_(new TextComponent(" yloc: " + yloc), ChatType.SYSTEM, Util.f_137441_);
		}
		if (!world.m_5776_()) {
			MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
			if (server != null)
				server.m_6846_().m_11264_(new TextComponent("zloc: " + zloc), ChatType.SYSTEM, Util.f_137441_);
		}
		if (!world.m_5776_()) {
			MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
			if (server != null)
				server.m_6846_().m_11264_(new TextComponent("dir: " + direction), ChatType.SYSTEM, Util.f_137441_);
		}
	}
}

/*
 * Plays an eerie sound to a player when the tracked Slender position is close, paced by the
 * player's SlenderNearbySoundTimer capability value. Each END-phase player tick first lowers a
 * positive timer by one. Then, while the map marks Slender alive and the game active, it compares
 * a horizontal distance with a range and replays the sound once the timer has run low enough.
 */
package net.mcreator.hauntedwoods.procedures;

import javax.annotation.Nullable;

import net.mcreator.hauntedwoods.init.HauntedWoodsModGameRules;
import net.mcreator.hauntedwoods.network.HauntedWoodsModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class IsSlenderNearbyCheckProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player.f_19853_, event.player.m_20185_(), event.player.m_20186_(), event.player.m_20189_(), event.player);
		}
	}

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double distance = 0;
		double nearbydistance = 0;
		double fadetime = 0;
		if ((entity.getCapability(HauntedWoodsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new HauntedWoodsModVariables.PlayerVariables())).SlenderNearbySoundTimer > 0) {
			// The decrement comes before the range check, so a reset made later in this call is
			// not lowered until the next tick.
			entity.getCapability(HauntedWoodsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.SlenderNearbySoundTimer = capability.SlenderNearbySoundTimer - 1;
				capability.syncPlayerVariables(entity);
			});
		}
		if (HauntedWoodsModVariables.MapVariables.get(world).IsSlenderAlive && HauntedWoodsModVariables.MapVariables.get(world).IsGameActive) {
			// SlenderxPos and SlenderzPos are compared with the same entity values the tick
			// handler passes as x and z, so height plays no part; offsets of 6 and 8 give a
			// distance of exactly 10.
			distance = Math.sqrt(Math.abs(Math.pow((HauntedWoodsModVariables.MapVariables.get(world).SlenderxPos) - (entity.m_20185_()), 2)
					+ Math.pow((HauntedWoodsModVariables.MapVariables.get(world).SlenderzPos) - (entity.m_20189_()), 2)));
			fadetime = 40;
			// The range is 10 normally and widens to 20 when disableBlindness is on; the
			// comparison below is inclusive.
			if (!world.m_6106_().m_5470_().m_46207_(HauntedWoodsModGameRules.DISABLEBLINDNESS)) {
				nearbydistance = 10;
			} else {
				nearbydistance = 20;
			}
			if (distance <= nearbydistance) {
				// With fadetime 40, the test passes once the timer is below 41. After a reset to
				// 137, the decrement above brings it to 40 after 97 ticks, so a player who stays
				// in range hears the sound every 97 ticks, before the 137-tick span has run out.
				if ((entity.getCapability(HauntedWoodsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new HauntedWoodsModVariables.PlayerVariables())).SlenderNearbySoundTimer - fadetime < 1) {
					entity.getCapability(HauntedWoodsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.SlenderNearbySoundTimer = 137;
						capability.syncPlayerVariables(entity);
					});
					if (world instanceof ServerLevel _level)
						_level.m_142572_().m_129892_().m_82117_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", new TextComponent(""),
								_level.m_142572_(), null).m_81324_(), ("playsound haunted_woods:eerie_sound_2 ambient @p ~ ~ ~ 0.45"));
				}
			}
		}
	}
}

/*
 * Plays a grass footstep sound for a moving player at the end of each player tick. A per-player
 * countdown in the player-variables capability throttles it. The handler forwards into the private
 * execute, which first counts the delay down. Once the delay is below 1, it checks the block under
 * the player and horizontal motion, then plays the sound and resets the delay to 15.
 */
package net.mcreator.hauntedwoods.procedures;

import java.util.Random;

import javax.annotation.Nullable;

import net.mcreator.hauntedwoods.network.HauntedWoodsModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class WalkingInGrassSFXProcedureProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Only the END phase is handled, so the countdown steps once per tick.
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
		// orElse lets an entity without the capability still yield a number, but the decrement
		// only happens through ifPresent and is synced each time.
		if ((entity.getCapability(HauntedWoodsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new HauntedWoodsModVariables.PlayerVariables())).WalkingSoundEffectDelay > 0) {
			entity.getCapability(HauntedWoodsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.WalkingSoundEffectDelay = capability.WalkingSoundEffectDelay - 1;
				capability.syncPlayerVariables(entity);
			});
		}
		// The delay is read again after the decrement, so a delay that has just dropped from 1 to
		// 0 allows a sound on the same tick: after a sound at tick T, the next can come at T+15.
		if ((entity.getCapability(HauntedWoodsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new HauntedWoodsModVariables.PlayerVariables())).WalkingSoundEffectDelay < 1) {
			// The block compared is the one at y - 1, directly under the player's position.
			if (entity.m_20096_() && world.m_8055_(new BlockPos(x, y - 1, z)).m_60734_() == Blocks.f_50440_) {
				// Only the two horizontal velocity components count, so purely vertical motion
				// plays nothing.
				if (Math.abs(entity.m_20184_().m_7096_()) > 0 || Math.abs(entity.m_20184_().m_7094_()) > 0) {
					// Issued as a server command at permission level 4 from the player's position,
					// at volume 0.9 and with a pitch from Mth.m_14064_ over 0.8 to 1.15.
					if (world instanceof ServerLevel _level)
						_level.m_142572_().m_129892_().m_82117_(
								new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", new TextComponent(""),
										_level.m_142572_(), null).m_81324_(),
								"playsound haunted_woods:footsteps_grass player @p ~ ~ ~ 0.9 "
										+ Mth.m_14064_(new Random(), 0.8, 1.15));
					// The reset sits outside the ServerLevel check, so it also runs on a
					// client-side level where no sound is sent.
					entity.getCapability(HauntedWoodsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.WalkingSoundEffectDelay = 15;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		}
	}
}

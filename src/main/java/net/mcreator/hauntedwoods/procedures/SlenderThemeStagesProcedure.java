/*
 * Runs a background music loop for each player while the world's IsGameActive flag is set. On
 * every end-phase player tick, the player's SlenderThemeStageTimer counts down by one. When it
 * reaches zero, a sound command chosen by the world's GameStage plays at the player's position.
 * The timer is then reset to a base value for that stage minus FadeTimer. For GameStage values
 * outside 0 to 4, nothing plays and the timer stays at zero, so the check repeats on every tick.
 */
package net.mcreator.hauntedwoods.procedures;

import javax.annotation.Nullable;

import net.mcreator.hauntedwoods.network.HauntedWoodsModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class SlenderThemeStagesProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// PlayerTickEvent fires in both a start and an end phase; taking only END makes the
		// countdown run once per tick instead of twice.
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player.f_19853_, event.player.m_20185_(), event.player.m_20186_(), event.player.m_20189_(), event.player);
		}
	}

	/**
	 * Entry point for callers that have no event: it passes null, and the private overload never
	 * reads the event.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// FadeTimer is taken off every reset value, so the next play comes 40 ticks sooner than
		// the base number; for example, stage 1 sets 440 - 40 = 400.
		double FadeTimer = 40;
		if (HauntedWoodsModVariables.MapVariables.get(world).IsGameActive) {
			// If the capability is missing, the read falls back to a new PlayerVariables and every
			// ifPresent write below is skipped.
			if (entity.getCapability(HauntedWoodsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HauntedWoodsModVariables.PlayerVariables()).SlenderThemeStageTimer > 0) {
				entity.getCapability(HauntedWoodsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.SlenderThemeStageTimer = capability.SlenderThemeStageTimer - 1;
					capability.syncPlayerVariables(entity);
				});
			} else if (HauntedWoodsModVariables.MapVariables.get(world).GameStage == 0) {
				// At stage 0 the ambience plays only when world is not a Level or m_46461_ returns
				// false; otherwise the timer stays at 0 and this branch is tested again on the
				// next tick.
				if (!(world instanceof Level _lvl && _lvl.m_46461_())) {
					// The command runs with permission level 4 at the player's coordinates, and @p
					// targets the nearest player to that point; on a non-server level the sound is
					// skipped but the timer is still reset.
					if (world instanceof ServerLevel _level)
						_level.m_142572_().m_129892_().m_82117_(
								new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", new TextComponent(""), _level.m_142572_(), null).m_81324_(),
								"playsound haunted_woods:night_ambience ambient @p ~ ~ ~ 1");
					entity.getCapability(HauntedWoodsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.SlenderThemeStageTimer = 302 - FadeTimer;
						capability.syncPlayerVariables(entity);
					});
				}
			} else if (HauntedWoodsModVariables.MapVariables.get(world).GameStage == 1) {
				if (world instanceof ServerLevel _level)
					_level.m_142572_().m_129892_().m_82117_(
							new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", new TextComponent(""), _level.m_142572_(), null).m_81324_(),
							"playsound haunted_woods:slender_theme_1 ambient @p ~ ~ ~ 2");
				entity.getCapability(HauntedWoodsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.SlenderThemeStageTimer = 440 - FadeTimer;
					capability.syncPlayerVariables(entity);
				});
			} else if (HauntedWoodsModVariables.MapVariables.get(world).GameStage == 2) {
				if (world instanceof ServerLevel _level)
					_level.m_142572_().m_129892_().m_82117_(
							new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", new TextComponent(""), _level.m_142572_(), null).m_81324_(),
							"playsound haunted_woods:slender_theme_2 ambient @p ~ ~ ~ 2");
				entity.getCapability(HauntedWoodsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					// Stages 2 and 3 share the same base of 316, so both wait 276 ticks before the
					// next play.
					capability.SlenderThemeStageTimer = 316 - FadeTimer;
					capability.syncPlayerVariables(entity);
				});
			} else if (HauntedWoodsModVariables.MapVariables.get(world).GameStage == 3) {
				if (world instanceof ServerLevel _level)
					_level.m_142572_().m_129892_().m_82117_(
							new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", new TextComponent(""), _level.m_142572_(), null).m_81324_(),
							"playsound haunted_woods:slender_theme_3 ambient @p ~ ~ ~ 1.9");
				entity.getCapability(HauntedWoodsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.SlenderThemeStageTimer = 316 - FadeTimer;
					capability.syncPlayerVariables(entity);
				});
			} else if (HauntedWoodsModVariables.MapVariables.get(world).GameStage == 4) {
				if (world instanceof ServerLevel _level)
					_level.m_142572_().m_129892_().m_82117_(
							new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", new TextComponent(""), _level.m_142572_(), null).m_81324_(),
							"playsound haunted_woods:slender_theme_4 ambient @p ~ ~ ~ 1.9");
				entity.getCapability(HauntedWoodsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					// 334 - 40 = 294 ticks until stage 4's sound is issued again.
					capability.SlenderThemeStageTimer = 334 - FadeTimer;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}

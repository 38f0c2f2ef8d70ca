/*
 * Drives per-player ambient horror audio and a timed effect while the map's IsGameActive flag is
 * set. On each END-phase player tick it silences the vanilla creative and game music. It then
 * lowers the player's AmbientDelay capability value by one. When that value is no longer positive,
 * it may apply the effect and rerolls the delay; once the map's GameStage is above zero, it also
 * tries to play one custom ambient sound that differs from LastPlayed. Commands run only when the
 * level is a ServerLevel, while the capability countdown runs on whatever level is passed in.
 */
package net.mcreator.hauntedwoods.procedures;

import java.util.Random;

import javax.annotation.Nullable;

import net.mcreator.hauntedwoods.init.HauntedWoodsModGameRules;
import net.mcreator.hauntedwoods.network.HauntedWoodsModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class AmbientDelayProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Handling only the END phase makes the work run once per player tick rather than twice.
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player.f_19853_, event.player.m_20185_(), event.player.m_20186_(), event.player.m_20189_(), event.player);
		}
	}

	/**
	 * Entry point for callers without an event; the work done matches the tick path.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null entity leaves every counter and sound untouched.
		if (entity == null)
			return;
		boolean soundplayed = false;
		if (HauntedWoodsModVariables.MapVariables.get(world).IsGameActive) {
			// Both stopsound commands run on every active tick, from a command source at the given
			// coordinates with permission level 4, so @p resolves to the player nearest that
			// point.
			if (world instanceof ServerLevel _level)
				_level.m_142572_().m_129892_().m_82117_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", new TextComponent(""),
						_level.m_142572_(), null).m_81324_(), ("stopsound @p music minecraft:music.creative"));
			if (world instanceof ServerLevel _level)
				_level.m_142572_().m_129892_().m_82117_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", new TextComponent(""),
						_level.m_142572_(), null).m_81324_(), ("stopsound @p music minecraft:music.game"));
			// When the capability is absent, the read falls back to a fresh PlayerVariables and
			// every ifPresent write in this method becomes a no-op.
			if ((entity.getCapability(HauntedWoodsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new HauntedWoodsModVariables.PlayerVariables())).AmbientDelay > 0) {
				entity.getCapability(HauntedWoodsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					// A stored delay of 300 takes 300 decrementing ticks, and the else branch runs
					// on the tick after that.
					capability.AmbientDelay = capability.AmbientDelay - 1;
					capability.syncPlayerVariables(entity);
				});
			} else {
				// Runs once the delay has run out. The effect goes only to survival or adventure
				// players who have not escaped, and never while the disableBlindness gamerule is
				// on.
				if (!world.m_6106_().m_5470_().m_46207_(HauntedWoodsModGameRules.DISABLEBLINDNESS) && (!(entity.getCapability(HauntedWoodsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new HauntedWoodsModVariables.PlayerVariables())).HasPlayerEscaped && (new Object() {
					// For a ServerPlayer, the mode is read from the player's own field. For
					// another Player whose level passes the m_5776_ check, it comes from the entry
					// the Minecraft client returns for the player's id, giving false when that
					// entry is null. Any other entity gives false.
					public boolean checkGamemode(Entity _ent) {
						if (_ent instanceof ServerPlayer _serverPlayer) {
							return _serverPlayer.f_8941_.m_9290_() == GameType.SURVIVAL;
						} else if (_ent.f_19853_.m_5776_() && _ent instanceof Player _player) {
							return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
									&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.SURVIVAL;
						}
						return false;
					}
				}.checkGamemode(entity) || new Object() {
					// Same lookup as above, matched against ADVENTURE instead of SURVIVAL.
					public boolean checkGamemode(Entity _ent) {
						if (_ent instanceof ServerPlayer _serverPlayer) {
							return _serverPlayer.f_8941_.m_9290_() == GameType.ADVENTURE;
						} else if (_ent.f_19853_.m_5776_() && _ent instanceof Player _player) {
							return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
									&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.ADVENTURE;
						}
						return false;
					}
				}.checkGamemode(entity)))) {
					// The effect lasts 1200 ticks at amplifier 0 with the ambient and visible
					// flags both false, and only a LivingEntity can receive it.
					if (entity instanceof LivingEntity _entity)
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 1200, 0, false, false));
				}
				// The delay is rerolled whether or not the effect was applied, drawn through
				// m_14072_ from a new Random with the arguments 250 and 550.
				entity.getCapability(HauntedWoodsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.AmbientDelay = Mth.m_14072_(new Random(), 250, 550);
					capability.syncPlayerVariables(entity);
				});
				soundplayed = false;
				// Sounds need GameStage above zero; the effect and the reroll above do not depend
				// on it.
				if ((HauntedWoodsModVariables.MapVariables.get(world).GameStage) > 0) {
					// The six candidates are tried in a fixed order: each is skipped if it matches
					// LastPlayed and is otherwise taken with its own chance, and the first success
					// sets soundplayed and blocks the rest, so at most one plays. If LastPlayed
					// matches none of them, nothing plays with probability 0.82 × 0.75 × 0.82 ×
					// 0.82 × 0.82 × 0.79 ≈ 0.27, and later entries come up less often than their
					// own chance.
					if (!soundplayed
							&& !(entity.getCapability(HauntedWoodsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new HauntedWoodsModVariables.PlayerVariables())).LastPlayed.equals("horror_strings")
							&& Math.random() < 0.18) {
						// The last number in each playsound command is the volume, and @p targets
						// the player nearest the command position.
						if (world instanceof ServerLevel _level)
							_level.m_142572_().m_129892_().m_82117_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "",
									new TextComponent(""), _level.m_142572_(), null).m_81324_(), ("playsound haunted_woods:horror_strings ambient @p ~ ~ ~ 0.6"));
						// Recording the name stops the same sound being picked at the next roll,
						// though it can return one roll later.
						entity.getCapability(HauntedWoodsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.LastPlayed = "horror_strings";
							capability.syncPlayerVariables(entity);
						});
						soundplayed = true;
					}
					// The bass_echo roll has the highest chance, 0.25, but is reached only when
					// horror_strings was skipped or failed its roll.
					if (!soundplayed
							&& !(entity.getCapability(HauntedWoodsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HauntedWoodsModVariables.PlayerVariables()))
									.LastPlayed.equals("bass_echo")
							&& Math.random() < 0.25) {
						if (world instanceof ServerLevel _level)
							_level.m_142572_().m_129892_().m_82117_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "",
									new TextComponent(""), _level.m_142572_(), null).m_81324_(), ("playsound haunted_woods:bass_echo ambient @p ~ ~ ~ 0.67"));
						entity.getCapability(HauntedWoodsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.LastPlayed = "bass_echo";
							capability.syncPlayerVariables(entity);
						});
						soundplayed = true;
					}
					if (!soundplayed
							&& !(entity.getCapability(HauntedWoodsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new HauntedWoodsModVariables.PlayerVariables())).LastPlayed.equals("metal_echo")
							&& Math.random() < 0.18) {
						if (world instanceof ServerLevel _level)
							_level.m_142572_().m_129892_().m_82117_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "",
									new TextComponent(""), _level.m_142572_(), null).m_81324_(), ("playsound haunted_woods:metal_echo ambient @p ~ ~ ~ 0.22"));
						entity.getCapability(HauntedWoodsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.LastPlayed = "metal_echo";
							capability.syncPlayerVariables(entity);
						});
						soundplayed = true;
					}
					if (!soundplayed
							&& !(entity.getCapability(HauntedWoodsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HauntedWoodsModVariables.PlayerVariables()))
									.LastPlayed.equals("dark_echo")
							&& Math.random() < 0.18) {
						if (world instanceof ServerLevel _level)
							_level.m_142572_().m_129892_().m_82117_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "",
									new TextComponent(""), _level.m_142572_(), null).m_81324_(), ("playsound haunted_woods:dark_echo ambient @p ~ ~ ~ 0.187"));
						entity.getCapability(HauntedWoodsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.LastPlayed = "dark_echo";
							capability.syncPlayerVariables(entity);
						});
						soundplayed = true;
					}
					if (!soundplayed
							&& !(entity.getCapability(HauntedWoodsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new HauntedWoodsModVariables.PlayerVariables())).LastPlayed.equals("clinging_thud")
							&& Math.random() < 0.18) {
						if (world instanceof ServerLevel _level)
							_level.m_142572_().m_129892_().m_82117_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "",
									new TextComponent(""), _level.m_142572_(), null).m_81324_(), ("playsound haunted_woods:clinging_thud ambient @p ~ ~ ~ 0.15"));
						entity.getCapability(HauntedWoodsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.LastPlayed = "clinging_thud";
							capability.syncPlayerVariables(entity);
						});
						soundplayed = true;
					}
					// This is the last candidate; if it also fails, no sound plays until the next
					// reroll and LastPlayed keeps its old value.
					if (!soundplayed
							&& !(entity.getCapability(HauntedWoodsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HauntedWoodsModVariables.PlayerVariables()))
									.LastPlayed.equals("abstraction")
							&& Math.random() < 0.21) {
						if (world instanceof ServerLevel _level)
							_level.m_142572_().m_129892_().m_82117_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "",
									new TextComponent(""), _level.m_142572_(), null).m_81324_(), ("playsound haunted_woods:abstraction ambient @p ~ ~ ~ 0.4"));
						entity.getCapability(HauntedWoodsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.LastPlayed = "abstraction";
							capability.syncPlayerVariables(entity);
						});
						soundplayed = true;
					}
				}
			}
		}
	}
}

// Stand-in for the host (Minecraft, Forge, Brigadier or authlib), not the real MinecraftServer: only what the mod calls.
package net.minecraft.server;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.commands.Commands;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.LevelData;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

/** The integrated server: one overworld, its players and its commands. */
public class MinecraftServer {
	private final PlayerList playerList = new PlayerList(this);
	private final Commands commands = new Commands();
	public final ServerLevel overworld = new ServerLevel(this, new LevelData());

	public PlayerList m_6846_() {
		return playerList;
	}

	public Commands m_129892_() {
		return commands;
	}

	public ServerLevel m_129880_(ResourceKey<Level> dimension) {
		return dimension == Level.f_46428_ ? overworld : null;
	}

	/** One tick of each level; time of day goes on by one. */
	public void tick() {
		ServerLevel level = overworld;
		MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(TickEvent.Phase.START, level));
		for (Entity entity : level.entities.toArray(new Entity[0])) {
			if (!(entity instanceof Player) && !entity.isRemoved())
				entity.m_8119_();
		}
		for (ServerPlayer player : playerList.players.toArray(new ServerPlayer[0])) {
			MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
			player.tickEffects();
			MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
		}
		MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(TickEvent.Phase.END, level));
		level.dayTime++;
	}
}

// Stand-in for the host (Minecraft, Forge, Brigadier or authlib), not the real PlayerList: only what the mod calls.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.ChatType;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.storage.LevelData;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.standin.Host;

public class PlayerList {
	private final MinecraftServer server;
	public final List<ServerPlayer> players = new ArrayList<>();

	public PlayerList(MinecraftServer server) {
		this.server = server;
	}

	/**
	 * Only prints the message to the host log and ignores the chat type and sender, whereas
	 * Minecraft sends it to every connected player.
	 */
	public void m_11264_(Component message, ChatType type, UUID sender) {
		Host.print("[broadcast] " + message.getString());
	}

	public ServerPlayer getPlayer(UUID id) {
		return players.stream().filter(p -> p.m_142081_().equals(id)).findFirst().orElse(null);
	}

	public ServerPlayer getPlayerByName(String name) {
		return players.stream().filter(p -> p.m_36316_().getName().equals(name)).findFirst().orElse(null);
	}

	public void add(ServerPlayer player) {
		players.add(player);
		player.f_19853_.entities.add(player);
	}

	/** The dead player leaves; a new one takes its place at its respawn point or the world spawn. */
	public void respawn(ServerPlayer dead) {
		ServerLevel level = (ServerLevel) dead.f_19853_;
		ServerPlayer player = new ServerPlayer(server, level, dead.m_36316_());
		LevelData data = level.m_6106_();
		// The stored respawn point is used without checking that its bed or anchor still stands,
		// unlike Minecraft, which falls back to world spawn when it is gone.
		BlockPos at = dead.respawnPosition != null ? dead.respawnPosition : new BlockPos(data.m_6789_(), data.m_6527_(), data.m_6526_());
		player.m_6021_(at.m_123341_(), at.m_123342_(), at.m_123343_());
		player.respawnPosition = dead.respawnPosition;
		player.f_8941_.gameType = dead.f_8941_.gameType;
		players.remove(dead);
		level.entities.remove(dead);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, dead, true));
		add(player);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player));
	}
}

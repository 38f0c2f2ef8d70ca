// Stand-in for the host (Minecraft, Forge, Brigadier or authlib), not the real ClientPacketListener: only what the mod calls.
package net.minecraft.client.multiplayer;

import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.server.ServerLifecycleHooks;

/** The client's view of the players online, as the server lists them. */
public class ClientPacketListener {
	public PlayerInfo m_104949_(UUID id) {
		ServerPlayer player = ServerLifecycleHooks.getCurrentServer().m_6846_().getPlayer(id);
		return player == null ? null : new PlayerInfo(player.f_8941_.m_9290_());
	}
}

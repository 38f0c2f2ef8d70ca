// Stand-in for the host (Minecraft, Forge, Brigadier or authlib), not the real ServerPlayer: only what the mod calls.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
	public final ServerGamePacketListenerImpl f_8906_ = new ServerGamePacketListenerImpl(this);
	public final ServerPlayerGameMode f_8941_ = new ServerPlayerGameMode();
	private final MinecraftServer server;
	public BlockPos respawnPosition;

	public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
		super(level, profile);
		this.server = server;
	}

	public void m_9158_(ResourceKey<Level> dimension, BlockPos pos, float angle, boolean forced, boolean message) {
		respawnPosition = pos;
	}

	public boolean m_143403_(GameType gameType) {
		// This stub always returns true, whereas Minecraft returns false and changes nothing when
		// the player already has that mode.
		f_8941_.gameType = gameType;
		return true;
	}

	/** Respawns at once as a new player. */
	@Override
	public void m_6667_(DamageSource source) {
		super.m_6667_(source);
		server.m_6846_().respawn(this);
	}
}

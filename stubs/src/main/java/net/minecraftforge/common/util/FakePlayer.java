// Stand-in for the host (Minecraft, Forge, Brigadier or authlib), not the real FakePlayer: only what the mod calls.
package net.minecraftforge.common.util;

import com.mojang.authlib.GameProfile;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

/** A player that is in no world's list and receives nothing. */
public class FakePlayer extends ServerPlayer {
	public FakePlayer(ServerLevel level, GameProfile profile) {
		super(level.m_142572_(), level, profile);
	}

	@Override
	public void m_5661_(Component message, boolean actionBar) {
	}
}

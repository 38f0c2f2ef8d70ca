// Stand-in for the host (Minecraft, Forge, Brigadier or authlib), not the real PlayerInfo: only what the mod calls.
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.GameType;

public class PlayerInfo {
	private final GameType gameType;

	public PlayerInfo(GameType gameType) {
		this.gameType = gameType;
	}

	public GameType m_105325_() {
		return gameType;
	}
}

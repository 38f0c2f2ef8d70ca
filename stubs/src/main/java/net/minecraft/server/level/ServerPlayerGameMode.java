// Stand-in for the host (Minecraft, Forge, Brigadier or authlib), not the real ServerPlayerGameMode: only what the mod calls.
package net.minecraft.server.level;

import net.minecraft.world.level.GameType;

public class ServerPlayerGameMode {
	public GameType gameType = GameType.SURVIVAL;

	public GameType m_9290_() {
		return gameType;
	}
}

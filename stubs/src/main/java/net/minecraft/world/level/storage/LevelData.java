// Stand-in for the host (Minecraft, Forge, Brigadier or authlib), not the real LevelData: only what the mod calls.
package net.minecraft.world.level.storage;

import net.minecraft.world.level.GameRules;

public class LevelData {
	public int spawnX, spawnY = 64, spawnZ;
	private final GameRules gameRules = new GameRules();

	public int m_6789_() {
		return spawnX;
	}

	public int m_6527_() {
		return spawnY;
	}

	public int m_6526_() {
		return spawnZ;
	}

	public GameRules m_5470_() {
		return gameRules;
	}
}

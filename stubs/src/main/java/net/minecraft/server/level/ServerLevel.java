// Stand-in for the host (Minecraft, Forge, Brigadier or authlib), not the real ServerLevel: only what the mod calls.
package net.minecraft.server.level;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraft.world.level.storage.LevelData;

/**
 * A generated wood, the same every time: bedrock at -64, stone to 59, dirt 60-62, grass at 63, and
 * one tree (logs 64-68, leaves around the top) in each 5 x 5 cell, none within 2 blocks of 0, 0.
 */
public class ServerLevel extends Level implements ServerLevelAccessor {
	private final MinecraftServer server;
	private final DimensionDataStorage dataStorage = new DimensionDataStorage();
	public final Set<Long> generatedColumns = new HashSet<>();

	public ServerLevel(MinecraftServer server, LevelData levelData) {
		super(levelData, false);
		this.server = server;
	}

	@Override
	public MinecraftServer m_142572_() {
		return server;
	}

	public DimensionDataStorage m_8895_() {
		return dataStorage;
	}

	@Override
	protected int surface() {
		return 69;
	}

	public static boolean isTree(int x, int z) {
		int cellX = Math.floorDiv(x, 5), cellZ = Math.floorDiv(z, 5);
		int hash = (cellX * 73856093 ^ cellZ * 19349663) * 0x9E3779B1;
		return x == cellX * 5 + Math.floorMod(hash >> 8, 3) && z == cellZ * 5 + Math.floorMod(hash >> 16, 3) && (Math.abs(x) > 2 || Math.abs(z) > 2);
	}

	@Override
	protected BlockState generate(int x, int y, int z) {
		generatedColumns.add(((long) x << 32) ^ (z & 0xffffffffL));
		if (y < -64 || y > 69)
			return Blocks.f_50016_.m_49966_();
		if (y == -64)
			return Blocks.BEDROCK.m_49966_();
		if (y <= 63)
			return (y <= 59 ? Blocks.STONE : y <= 62 ? Blocks.DIRT : Blocks.f_50440_).m_49966_();
		if (isTree(x, z))
			return (y <= 68 ? Blocks.OAK_LOG : Blocks.OAK_LEAVES).m_49966_();
		for (int dx = -1; dx <= 1 && y >= 67; dx++) {
			for (int dz = -1; dz <= 1; dz++) {
				if (isTree(x + dx, z + dz))
					return Blocks.OAK_LEAVES.m_49966_();
			}
		}
		return Blocks.f_50016_.m_49966_();
	}
}

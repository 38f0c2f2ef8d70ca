// Stand-in for the host (Minecraft, Forge, Brigadier or authlib), not the real Level: only what the mod calls.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.standin.Host;

/** Blocks that were set, over blocks that the level generates; and the entities in it. */
public abstract class Level implements LevelAccessor {
	public static final ResourceKey<Level> f_46428_ = new ResourceKey<>(new ResourceLocation("overworld"));
	public final boolean f_46443_;
	private final LevelData levelData;
	public long dayTime = 6000;
	public final Map<BlockPos, BlockState> blocks = new HashMap<>();
	public int top = -64;
	public final List<Entity> entities = new ArrayList<>();

	protected Level(LevelData levelData, boolean clientSide) {
		this.levelData = levelData;
		this.f_46443_ = clientSide;
	}

	protected abstract BlockState generate(int x, int y, int z);

	@Override
	public boolean m_5776_() {
		return f_46443_;
	}

	@Override
	public LevelData m_6106_() {
		return levelData;
	}

	/** The server on a server level; null on the client. */
	public MinecraftServer m_142572_() {
		return null;
	}

	public GameRules m_46469_() {
		return levelData.m_5470_();
	}

	/**
	 * Always names the overworld, whatever level this is, unlike Minecraft, where each level
	 * reports its own dimension.
	 */
	public ResourceKey<Level> m_46472_() {
		return f_46428_;
	}

	/** Day from 23000 through 12999. */
	public boolean m_46461_() {
		long time = dayTime % 24000;
		return time >= 23000 || time < 13000;
	}

	@Override
	public List<? extends Player> m_6907_() {
		return m_6443_(Player.class, null, p -> true);
	}

	@Override
	public BlockState m_8055_(BlockPos pos) {
		BlockState state = blocks.get(pos);
		return state != null ? state : generate(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
	}

	@Override
	public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
		// Flags are ignored: no neighbor updates or notifications happen, and success is always
		// reported.
		blocks.put(pos, state);
		top = Math.max(top, pos.m_123342_());
		return true;
	}

	/** One above the highest block that is not air, leaves, or without collision. */
	@Override
	public int m_6924_(Heightmap.Types type, int x, int z) {
		for (int y = Math.max(top, surface()); y >= -64; y--) {
			BlockState state = m_8055_(new BlockPos(x, y, z));
			if (state.m_60734_().properties.hasCollision && !state.m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves"))))
				return y + 1;
		}
		return -64;
	}

	/** The highest y that generation can fill. */
	protected int surface() {
		return -64;
	}

	@Override
	public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
		List<T> found = new ArrayList<>();
		for (Entity entity : entities) {
			if (type.isInstance(entity) && (box == null || box.intersects(entity.getBoundingBox())) && filter.test(type.cast(entity)))
				found.add(type.cast(entity));
		}
		return found;
	}

	@Override
	public boolean m_7967_(Entity entity) {
		if (entity.isRemoved() || entities.contains(entity))
			return false;
		entity.f_19853_ = this;
		entities.add(entity);
		Host.print("[spawn] " + entity.id() + " at " + entity.m_20185_() + " " + entity.m_20186_() + " " + entity.m_20189_());
		return true;
	}

	@Override
	public DifficultyInstance m_6436_(BlockPos pos) {
		return new DifficultyInstance();
	}
}

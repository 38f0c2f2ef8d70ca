// Stand-in for the host (Minecraft, Forge, Brigadier or authlib), not the real ClientLevel: only what the mod calls.
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.LevelData;

/** The client's level holds no blocks and no other entities: it learns the server's state only through the mod's messages. */
public class ClientLevel extends Level {
	public ClientLevel() {
		super(new LevelData(), true);
	}

	@Override
	protected BlockState generate(int x, int y, int z) {
		return Blocks.f_50016_.m_49966_();
	}
}

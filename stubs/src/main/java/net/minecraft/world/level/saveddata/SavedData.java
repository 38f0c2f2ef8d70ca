// Stand-in for the host (Minecraft, Forge, Brigadier or authlib), not the real SavedData: only what the mod calls.
package net.minecraft.world.level.saveddata;

import net.minecraft.nbt.CompoundTag;

public abstract class SavedData {
	/** Nothing is written to disk here, so there is nothing to mark. */
	public void m_77762_() {
	}

	public abstract CompoundTag m_7176_(CompoundTag tag);
}

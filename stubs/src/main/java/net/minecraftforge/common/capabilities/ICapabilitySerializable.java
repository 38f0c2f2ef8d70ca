// Stand-in for the host (Minecraft, Forge, Brigadier or authlib), not the real ICapabilitySerializable: only what the mod calls.
package net.minecraftforge.common.capabilities;

import net.minecraft.nbt.Tag;

public interface ICapabilitySerializable<T extends Tag> extends ICapabilityProvider {
	T serializeNBT();

	void deserializeNBT(T nbt);
}

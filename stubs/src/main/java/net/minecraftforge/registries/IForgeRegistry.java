// Stand-in for the host (Minecraft, Forge, Brigadier or authlib), not the real IForgeRegistry: only what the mod calls.
package net.minecraftforge.registries;

import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> {
	void register(V value);

	V getValue(ResourceLocation key);

	boolean containsKey(ResourceLocation key);

	Map<ResourceLocation, V> entries();
}

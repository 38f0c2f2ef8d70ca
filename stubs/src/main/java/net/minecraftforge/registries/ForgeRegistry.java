// Stand-in for the host (Minecraft, Forge, Brigadier or authlib), not the real ForgeRegistry: only what the mod calls.
package net.minecraftforge.registries;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
	public final Class<?> type;
	private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

	public ForgeRegistry(Class<?> type) {
		this.type = type;
	}

	@Override
	public void register(V value) {
		ResourceLocation name = ((ForgeRegistryEntry<?>) value).getRegistryName();
		if (name == null || entries.containsKey(name))
			throw new IllegalStateException("Cannot register " + name);
		entries.put(name, value);
	}

	@Override
	public V getValue(ResourceLocation key) {
		// Unknown keys give null here; Forge returns a defaulted registry's default, such as air
		// for blocks.
		return entries.get(key);
	}

	@Override
	public boolean containsKey(ResourceLocation key) {
		return entries.containsKey(key);
	}

	@Override
	public Map<ResourceLocation, V> entries() {
		return Collections.unmodifiableMap(entries);
	}
}

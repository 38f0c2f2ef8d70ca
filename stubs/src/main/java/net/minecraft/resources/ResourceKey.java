// Stand-in for the host (Minecraft, Forge, Brigadier or authlib), not the real ResourceKey: only what the mod calls.
package net.minecraft.resources;

public class ResourceKey<T> {
	private final ResourceLocation location;

	public ResourceKey(ResourceLocation location) {
		this.location = location;
	}
}

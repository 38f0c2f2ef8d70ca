// Stand-in for the host (Minecraft, Forge, Brigadier or authlib), not the real ResourceKey: only what the mod calls.
package net.minecraft.resources;

public class ResourceKey<T> {
	/** Keys are compared by identity: each is made once. */
	public ResourceKey(ResourceLocation location) {
	}
}

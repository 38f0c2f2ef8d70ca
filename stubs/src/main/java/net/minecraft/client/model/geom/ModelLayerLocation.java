// Stand-in for the host (Minecraft, Forge, Brigadier or authlib), not the real ModelLayerLocation: only what the mod calls.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

public record ModelLayerLocation(ResourceLocation model, String layer) {
}

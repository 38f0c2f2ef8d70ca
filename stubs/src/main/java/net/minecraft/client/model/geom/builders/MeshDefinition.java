// Stand-in for the host (Minecraft, Forge, Brigadier or authlib), not the real MeshDefinition: only what the mod calls.
package net.minecraft.client.model.geom.builders;

public class MeshDefinition {
	private final PartDefinition root = new PartDefinition(new CubeListBuilder());

	public PartDefinition m_171576_() {
		return root;
	}
}

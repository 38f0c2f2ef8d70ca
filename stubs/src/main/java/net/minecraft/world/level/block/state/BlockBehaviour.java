// Stand-in for the host (Minecraft, Forge, Brigadier or authlib), not the real BlockBehaviour: only what the mod calls.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.material.Material;

public class BlockBehaviour {
	public static class Properties {
		public boolean canOcclude = true, hasCollision = true;
		public float strength;

		public static Properties m_60939_(Material material) {
			return new Properties();
		}

		public Properties m_60955_() {
			canOcclude = false;
			return this;
		}

		public Properties m_60910_() {
			hasCollision = false;
			canOcclude = false;
			return this;
		}

		public Properties m_60978_(float strength) {
			this.strength = strength;
			return this;
		}
	}
}

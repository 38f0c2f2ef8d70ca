// Stand-in for the host (Minecraft, Forge, Brigadier or authlib), not the real Mth: only what the mod calls.
package net.minecraft.util;

import java.util.Random;

public class Mth {
	/** Inclusive of both ends. */
	public static int m_14072_(Random random, int min, int max) {
		return min >= max ? min : random.nextInt(max - min + 1) + min;
	}

	public static double m_14064_(Random random, double min, double max) {
		return min >= max ? min : random.nextDouble() * (max - min) + min;
	}

	public static float m_14089_(float value) {
		return (float) Math.cos(value);
	}
}

// Stand-in for the host (Minecraft, Forge, Brigadier or authlib), not the real Util: only what the mod calls.
package net.minecraft;

import java.util.UUID;

public class Util {
	public static final UUID f_137441_ = new UUID(0, 0);
}

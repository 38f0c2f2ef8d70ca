// Stand-in for the host (Minecraft, Forge, Brigadier or authlib), not the real ServerLifecycleHooks: only what the mod calls.
package net.minecraftforge.server;

import net.minecraft.server.MinecraftServer;

public class ServerLifecycleHooks {
	public static MinecraftServer currentServer;

	public static MinecraftServer getCurrentServer() {
		return currentServer;
	}
}

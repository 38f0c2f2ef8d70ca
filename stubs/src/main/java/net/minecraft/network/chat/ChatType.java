// Stand-in for the host (Minecraft, Forge, Brigadier or authlib), not the real ChatType: only what the mod calls.
package net.minecraft.network.chat;

public enum ChatType {
	CHAT, SYSTEM, GAME_INFO
}

// Stand-in for the host (Minecraft, Forge, Brigadier or authlib), not the real Component: only what the mod calls.
package net.minecraft.network.chat;

public interface Component {
	String getString();
}

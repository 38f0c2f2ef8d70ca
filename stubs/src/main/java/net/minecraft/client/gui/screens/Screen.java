// Stand-in for the host (Minecraft, Forge, Brigadier or authlib), not the real Screen: only what the mod calls.
package net.minecraft.client.gui.screens;

public class Screen {
}

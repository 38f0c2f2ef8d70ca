// Stand-in for the host (Minecraft, Forge, Brigadier or authlib), not the real Event: only what the mod calls.
package net.minecraftforge.eventbus.api;

public class Event {
}

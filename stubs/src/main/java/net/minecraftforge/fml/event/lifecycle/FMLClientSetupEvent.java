// Stand-in for the host (Minecraft, Forge, Brigadier or authlib), not the real FMLClientSetupEvent: only what the mod calls.
package net.minecraftforge.fml.event.lifecycle;

public class FMLClientSetupEvent extends FMLCommonSetupEvent {
}

/*
 * Carries a key press from client to server and has SpawnASlenderOnKeyPressedProcedure act for the
 * sending player. The message registers itself during common setup, decodes the two ints in the
 * order buffer writes them, and queues the action on the main thread.
 */
package net.mcreator.hauntedwoods.network;

import java.util.function.Supplier;

import net.mcreator.hauntedwoods.HauntedWoodsMod;
import net.mcreator.hauntedwoods.procedures.SpawnASlenderOnKeyPressedProcedure;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

/**
 * Sent from the client when the spawn a slender key is pressed; the server runs the key's
 * action for the sending player.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class SpawnASlenderMessage {
	/**
	 * type chooses the action; pressAction acts only on 0, and pressedms travels with it.
	 */
	int type, pressedms;

	public SpawnASlenderMessage(int type, int pressedms) {
		this.type = type;
		this.pressedms = pressedms;
	}

	public SpawnASlenderMessage(FriendlyByteBuf buffer) {
		this(buffer.readInt(), buffer.readInt());
	}

	public static void buffer(SpawnASlenderMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.type);
		buffer.writeInt(message.pressedms);
	}

	public static void handler(SpawnASlenderMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// The acting player is the sender from the network context, and the work runs later on the
		// main thread, after the packet is marked handled.
		context.enqueueWork(() -> pressAction(context.getSender(), message.type, message.pressedms));
		context.setPacketHandled(true);
	}

	public static void pressAction(Player entity, int type, int pressedms) {
		if (type == 0)
			SpawnASlenderOnKeyPressedProcedure.execute(entity.f_19853_, entity);
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		// Registered on the mod bus during common setup so that both sides can encode and decode
		// it.
		HauntedWoodsMod.addNetworkMessage(SpawnASlenderMessage.class, SpawnASlenderMessage::buffer, SpawnASlenderMessage::new,
				SpawnASlenderMessage::handler);
	}
}

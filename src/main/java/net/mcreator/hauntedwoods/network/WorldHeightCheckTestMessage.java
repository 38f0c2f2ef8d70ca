/*
 * Carries a key press from client to server and runs the world height check for the sending
 * player's column. The message registers itself during common setup, decodes the two ints in the
 * order buffer writes them, and queues the action on the main thread.
 */
package net.mcreator.hauntedwoods.network;

import java.util.function.Supplier;

import net.mcreator.hauntedwoods.HauntedWoodsMod;
import net.mcreator.hauntedwoods.procedures.WorldHeightCheckTestOnKeyPressedProcedure;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

/**
 * Sent from the client when the world height check key is pressed; the server runs the key's
 * action for the sending player.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class WorldHeightCheckTestMessage {
	/**
	 * type chooses the action; pressAction acts only on 0, and pressedms travels with it.
	 */
	int type, pressedms;

	public WorldHeightCheckTestMessage(int type, int pressedms) {
		this.type = type;
		this.pressedms = pressedms;
	}

	public WorldHeightCheckTestMessage(FriendlyByteBuf buffer) {
		this(buffer.readInt(), buffer.readInt());
	}

	public static void buffer(WorldHeightCheckTestMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.type);
		buffer.writeInt(message.pressedms);
	}

	public static void handler(WorldHeightCheckTestMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// The acting player is the sender from the network context; the check runs later on the
		// main thread.
		context.enqueueWork(() -> pressAction(context.getSender(), message.type, message.pressedms));
		context.setPacketHandled(true);
	}

	public static void pressAction(Player entity, int type, int pressedms) {
		if (type == 0)
			WorldHeightCheckTestOnKeyPressedProcedure.execute(entity.f_19853_, entity.m_20185_(), entity.m_20189_());
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		// Registered on the mod bus during common setup so that both sides can encode and decode
		// it.
		HauntedWoodsMod.addNetworkMessage(WorldHeightCheckTestMessage.class, WorldHeightCheckTestMessage::buffer, WorldHeightCheckTestMessage::new,
				WorldHeightCheckTestMessage::handler);
	}
}

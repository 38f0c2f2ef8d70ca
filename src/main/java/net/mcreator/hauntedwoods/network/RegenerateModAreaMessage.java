/*
 * Carries a key press from client to server and runs the regenerate procedure at the sending
 * player's position. The message registers itself during common setup, decodes the two ints in the
 * order buffer writes them, and queues the action instead of running it on the network thread.
 */
package net.mcreator.hauntedwoods.network;

import java.util.function.Supplier;

import net.mcreator.hauntedwoods.HauntedWoodsMod;
import net.mcreator.hauntedwoods.procedures.RegenerateModAreaOnKeyPressedProcedure;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

/**
 * Sent from the client when the regenerate mod area key is pressed; the server runs the key's
 * action for the sending player.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class RegenerateModAreaMessage {
	/**
	 * type chooses the action; pressAction acts only on 0, and pressedms travels with it.
	 */
	int type, pressedms;

	public RegenerateModAreaMessage(int type, int pressedms) {
		this.type = type;
		this.pressedms = pressedms;
	}

	public RegenerateModAreaMessage(FriendlyByteBuf buffer) {
		this(buffer.readInt(), buffer.readInt());
	}

	public static void buffer(RegenerateModAreaMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.type);
		buffer.writeInt(message.pressedms);
	}

	public static void handler(RegenerateModAreaMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// enqueueWork moves the call onto the main thread, where world changes are made; the
		// acting player is the sender taken from the network context.
		context.enqueueWork(() -> pressAction(context.getSender(), message.type, message.pressedms));
		context.setPacketHandled(true);
	}

	public static void pressAction(Player entity, int type, int pressedms) {
		if (type == 0)
			RegenerateModAreaOnKeyPressedProcedure.execute(entity.f_19853_, entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		// Registered on the mod bus during common setup so that both sides know how to encode and
		// decode it.
		HauntedWoodsMod.addNetworkMessage(RegenerateModAreaMessage.class, RegenerateModAreaMessage::buffer, RegenerateModAreaMessage::new,
				RegenerateModAreaMessage::handler);
	}
}

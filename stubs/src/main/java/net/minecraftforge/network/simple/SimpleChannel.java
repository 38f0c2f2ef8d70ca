// Stand-in for the host (Minecraft, Forge, Brigadier or authlib), not the real SimpleChannel: only what the mod calls.
package net.minecraftforge.network.simple;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.server.ServerLifecycleHooks;

/**
 * Delivers in process: each message is encoded with its index, decoded by the registered decoder
 * and handed to its consumer. Only the client's own player has a client to receive.
 */
public class SimpleChannel {
	private record Registration(int index, Class<?> type, BiConsumer<Object, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, ?> decoder,
			BiConsumer<Object, Supplier<NetworkEvent.Context>> consumer) {
	}

	public final ResourceLocation name;
	private final List<Registration> registrations = new ArrayList<>();

	public SimpleChannel(ResourceLocation name) {
		this.name = name;
	}

	/**
	 * Returns nothing here, unlike Forge, whose registerMessage returns a handler for the
	 * registered type.
	 */
	@SuppressWarnings("unchecked")
	public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
			BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) {
		registrations.add(new Registration(index, type, (BiConsumer<Object, FriendlyByteBuf>) encoder, decoder,
				(BiConsumer<Object, Supplier<NetworkEvent.Context>>) consumer));
	}

	private static ServerPlayer clientsPlayer() {
		Minecraft client = Minecraft.m_91087_();
		if (client.f_91074_ == null || ServerLifecycleHooks.getCurrentServer() == null)
			return null;
		return ServerLifecycleHooks.getCurrentServer().m_6846_().getPlayer(client.f_91074_.m_142081_());
	}

	public <M> void sendToServer(M message) {
		ServerPlayer sender = clientsPlayer();
		if (sender != null)
			deliver(message, NetworkDirection.PLAY_TO_SERVER, sender);
	}

	public <M> void send(PacketDistributor.PacketTarget target, M message) {
		ServerPlayer player = clientsPlayer();
		if (player != null && target.includes().test(player))
			deliver(message, NetworkDirection.PLAY_TO_CLIENT, null);
	}

	private void deliver(Object message, NetworkDirection direction, ServerPlayer sender) {
		Registration sent = registrations.stream().filter(r -> r.type == message.getClass()).findFirst()
				.orElseThrow(() -> new IllegalArgumentException("Unregistered message type " + message.getClass().getName()));
		FriendlyByteBuf buffer = new FriendlyByteBuf();
		buffer.writeInt(sent.index);
		sent.encoder.accept(message, buffer);
		int index = buffer.readInt();
		Registration received = registrations.stream().filter(r -> r.index == index).findFirst().orElseThrow();
		NetworkEvent.Context context = new NetworkEvent.Context(direction, sender);
		// The decoder and consumer run at once on the caller's thread, unlike Forge, where a
		// received packet is handled on the network thread.
		received.consumer.accept(received.decoder.apply(buffer), () -> context);
	}
}

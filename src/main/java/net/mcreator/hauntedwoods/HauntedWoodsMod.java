/*
 * Registers the mod's block, item and entity registries on the mod event bus when the mod is
 * constructed. It also holds one shared network channel. Message types are added to that channel
 * through a static counter, so each message's id depends on the order of registration calls.
 */
package net.mcreator.hauntedwoods;

import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.mcreator.hauntedwoods.init.HauntedWoodsModBlocks;
import net.mcreator.hauntedwoods.init.HauntedWoodsModEntities;
import net.mcreator.hauntedwoods.init.HauntedWoodsModItems;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod("haunted_woods")
public class HauntedWoodsMod {
	public static final Logger LOGGER = LogManager.getLogger(HauntedWoodsMod.class);
	public static final String MODID = "haunted_woods";
	private static final String PROTOCOL_VERSION = "1";
	/**
	 * The channel uses the mod id as both namespace and path, and accepts a remote side only when
	 * its protocol string equals "1".
	 */
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation(MODID, MODID),
			() -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
	/**
	 * Next free message id, shared by every call to addNetworkMessage.
	 */
	private static int messageID = 0;

	public HauntedWoodsMod() {
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		HauntedWoodsModBlocks.REGISTRY.register(bus);
		HauntedWoodsModItems.REGISTRY.register(bus);
		HauntedWoodsModEntities.REGISTRY.register(bus);
	}

	/**
	 * Ids are handed out in call order (first call 0, second 1, and so on), so both sides must
	 * register the same message types in the same order for ids to line up.
	 */
	public static <T> void addNetworkMessage(Class<T> messageType, BiConsumer<T, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, T> decoder,
			BiConsumer<T, Supplier<NetworkEvent.Context>> messageConsumer) {
		PACKET_HANDLER.registerMessage(messageID, messageType, encoder, decoder, messageConsumer);
		messageID++;
	}
}

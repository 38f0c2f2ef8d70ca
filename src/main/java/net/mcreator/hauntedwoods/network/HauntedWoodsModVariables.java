/*
 * Holds and moves the mod's shared game state. Server code writes the public fields directly and
 * then calls syncData or syncPlayerVariables, which send the whole object; the receiving client
 * rebuilds it from NBT and swaps it in. Wire and save formats are the same NBT, so a new field
 * must be added to the field list, the read method and the write method of its class. Player
 * events push fresh copies on login, respawn and dimension change, and carry player variables
 * across a clone.
 */
package net.mcreator.hauntedwoods.network;

import java.util.function.Supplier;

import net.mcreator.hauntedwoods.HauntedWoodsMod;
import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/**
 * The mod's state: per-player variables in a capability, one MapVariables per world (kept in the
 * overworld) and one WorldVariables per level. The server owns them; clients get copies through
 * the sync messages.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class HauntedWoodsModVariables {
	/**
	 * Forge fills this instance once PlayerVariables is registered in the
	 * RegisterCapabilitiesEvent handler below; the provider compares requested capabilities
	 * against this exact object.
	 */
	public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = CapabilityManager.get(new CapabilityToken<PlayerVariables>() {
	});

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// Added during common setup, so the same two message types are set up on both physical
		// sides.
		HauntedWoodsMod.addNetworkMessage(SavedDataSyncMessage.class, SavedDataSyncMessage::buffer, SavedDataSyncMessage::new, SavedDataSyncMessage::handler);
		HauntedWoodsMod.addNetworkMessage(PlayerVariablesSyncMessage.class, PlayerVariablesSyncMessage::buffer, PlayerVariablesSyncMessage::new,
				PlayerVariablesSyncMessage::handler);
	}

	@SubscribeEvent
	public static void init(RegisterCapabilitiesEvent event) {
		event.register(PlayerVariables.class);
	}

	@Mod.EventBusSubscriber
	public static class EventBusVariableHandlers {
		@SubscribeEvent
		public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
			// Only server players get the pushes: first their own variables, then MapVariables as
			// type 0 and their current level's WorldVariables as type 1, replacing the client's
			// default copies.
			if (event.getPlayer() instanceof ServerPlayer player) {
				getPlayerVariables(player).syncPlayerVariables(player);
				HauntedWoodsMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> player), new SavedDataSyncMessage(0, MapVariables.get(player.f_19853_)));
				HauntedWoodsMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> player), new SavedDataSyncMessage(1, WorldVariables.get(player.f_19853_)));
			}
		}

		@SubscribeEvent
		public static void onPlayerRespawned(PlayerEvent.PlayerRespawnEvent event) {
			// No side check is needed here, because syncPlayerVariables sends only for a
			// ServerPlayer.
			getPlayerVariables(event.getPlayer()).syncPlayerVariables(event.getPlayer());
		}

		@SubscribeEvent
		public static void onPlayerChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
			if (event.getPlayer() instanceof ServerPlayer player) {
				getPlayerVariables(player).syncPlayerVariables(player);
				// Only WorldVariables are resent: they belong to the level just entered, while
				// MapVariables come from overworld storage for every level and so have not
				// changed.
				HauntedWoodsMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> player), new SavedDataSyncMessage(1, WorldVariables.get(player.f_19853_)));
			}
		}

		@SubscribeEvent
		public static void clonePlayer(PlayerEvent.Clone event) {
			// Copies the old player object's variables into the new one through an NBT round trip;
			// if either lacks the capability, the copy comes from or goes into a throwaway
			// default.
			getPlayerVariables(event.getPlayer()).readNBT(getPlayerVariables(event.getOriginal()).writeNBT());
		}

		private static PlayerVariables getPlayerVariables(Entity entity) {
			// orElse builds a detached object, so reads see defaults and writes are lost whenever
			// the capability is absent.
			return entity.getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables());
		}
	}

	public static class WorldVariables extends SavedData {
		/**
		 * Storage looks this object up by this name, so renaming it makes existing saves start
		 * from defaults.
		 */
		public static final String DATA_NAME = "haunted_woods_worldvars";
		public String EscapeRouteDirection = "";
		public double EscapePointX = 0;
		public double EscapePointY = 0;
		public double EscapePointZ = 0;

		public static WorldVariables load(CompoundTag tag) {
			WorldVariables data = new WorldVariables();
			data.read(tag);
			return data;
		}

		/**
		 * Keys must match m_7176_ exactly; a key absent from the tag gives the tag's default value
		 * instead of an error.
		 */
		public void read(CompoundTag nbt) {
			EscapeRouteDirection = nbt.m_128461_("EscapeRouteDirection");
			EscapePointX = nbt.m_128459_("EscapePointX");
			EscapePointY = nbt.m_128459_("EscapePointY");
			EscapePointZ = nbt.m_128459_("EscapePointZ");
		}

		@Override
		public CompoundTag m_7176_(CompoundTag nbt) {
			nbt.m_128359_("EscapeRouteDirection", EscapeRouteDirection);
			nbt.m_128347_("EscapePointX", EscapePointX);
			nbt.m_128347_("EscapePointY", EscapePointY);
			nbt.m_128347_("EscapePointZ", EscapePointZ);
			return nbt;
		}

		public void syncData(LevelAccessor world) {
			// m_77762_ is called on either side; a send follows only for a Level whose m_5776_ is
			// false, and only to players in the dimension given by m_46472_.
			this.m_77762_();
			if (world instanceof Level level && !level.m_5776_())
				HauntedWoodsMod.PACKET_HANDLER.send(PacketDistributor.DIMENSION.with(level::m_46472_), new SavedDataSyncMessage(1, this));
		}

		/**
		 * The sync handler replaces this object wholesale; until the first sync, client reads see
		 * a new default object.
		 */
		static WorldVariables clientSide = new WorldVariables();

		public static WorldVariables get(LevelAccessor world) {
			// Each ServerLevel has its own storage, so there is one object per dimension, built
			// with load when saved data exists and with the no-argument constructor otherwise.
			if (world instanceof ServerLevel level)
				return level.m_8895_().m_164861_(WorldVariables::load, WorldVariables::new, DATA_NAME);
			return clientSide;
		}
	}

	public static class MapVariables extends SavedData {
		public static final String DATA_NAME = "haunted_woods_mapvars";
		/**
		 * Counters and positions are doubles, so they are saved and synced as NBT doubles and may
		 * print with a trailing .0.
		 */
		public double PageNumberAmount = 0;
		public boolean IsGameActive = false;
		public double GameStartDelay = 0;
		public boolean IsSlenderAlive = false;
		public double SlenderxPos = 0;
		public double SlenderyPos = 0;
		public double SlenderzPos = 0;
		public double PagesCollected = 0;
		public double GameStage = 0;
		public boolean SuitableWorldSpawn = false;
		public double DeadPlayers = 0;
		public double PlayersEscaped = 0;
		public boolean PlacedRailings = false;
		public double LatestWorldSpawnX = 0;
		public double LatestWorldSpawnY = 0;
		public double LatestWorldSpawnZ = 0;
		public boolean StopgameTextShown = false;
		public double SlenderTimer = 0;
		public boolean IsSlenderBeingWatched = false;
		public boolean IsSlenderInvisible = false;

		public static MapVariables load(CompoundTag tag) {
			MapVariables data = new MapVariables();
			data.read(tag);
			return data;
		}

		/**
		 * Every key read here must also be written in m_7176_ below; a field missing from either
		 * side loses its value on reload and on sync.
		 */
		public void read(CompoundTag nbt) {
			PageNumberAmount = nbt.m_128459_("PageNumberAmount");
			IsGameActive = nbt.m_128471_("IsGameActive");
			GameStartDelay = nbt.m_128459_("GameStartDelay");
			IsSlenderAlive = nbt.m_128471_("IsSlenderAlive");
			SlenderxPos = nbt.m_128459_("SlenderxPos");
			SlenderyPos = nbt.m_128459_("SlenderyPos");
			SlenderzPos = nbt.m_128459_("SlenderzPos");
			PagesCollected = nbt.m_128459_("PagesCollected");
			GameStage = nbt.m_128459_("GameStage");
			SuitableWorldSpawn = nbt.m_128471_("SuitableWorldSpawn");
			DeadPlayers = nbt.m_128459_("DeadPlayers");
			PlayersEscaped = nbt.m_128459_("PlayersEscaped");
			PlacedRailings = nbt.m_128471_("PlacedRailings");
			LatestWorldSpawnX = nbt.m_128459_("LatestWorldSpawnX");
			LatestWorldSpawnY = nbt.m_128459_("LatestWorldSpawnY");
			LatestWorldSpawnZ = nbt.m_128459_("LatestWorldSpawnZ");
			StopgameTextShown = nbt.m_128471_("StopgameTextShown");
			SlenderTimer = nbt.m_128459_("SlenderTimer");
			IsSlenderBeingWatched = nbt.m_128471_("IsSlenderBeingWatched");
			IsSlenderInvisible = nbt.m_128471_("IsSlenderInvisible");
		}

		@Override
		public CompoundTag m_7176_(CompoundTag nbt) {
			nbt.m_128347_("PageNumberAmount", PageNumberAmount);
			nbt.m_128379_("IsGameActive", IsGameActive);
			nbt.m_128347_("GameStartDelay", GameStartDelay);
			nbt.m_128379_("IsSlenderAlive", IsSlenderAlive);
			nbt.m_128347_("SlenderxPos", SlenderxPos);
			nbt.m_128347_("SlenderyPos", SlenderyPos);
			nbt.m_128347_("SlenderzPos", SlenderzPos);
			nbt.m_128347_("PagesCollected", PagesCollected);
			nbt.m_128347_("GameStage", GameStage);
			nbt.m_128379_("SuitableWorldSpawn", SuitableWorldSpawn);
			nbt.m_128347_("DeadPlayers", DeadPlayers);
			nbt.m_128347_("PlayersEscaped", PlayersEscaped);
			nbt.m_128379_("PlacedRailings", PlacedRailings);
			nbt.m_128347_("LatestWorldSpawnX", LatestWorldSpawnX);
			nbt.m_128347_("LatestWorldSpawnY", LatestWorldSpawnY);
			nbt.m_128347_("LatestWorldSpawnZ", LatestWorldSpawnZ);
			nbt.m_128379_("StopgameTextShown", StopgameTextShown);
			nbt.m_128347_("SlenderTimer", SlenderTimer);
			nbt.m_128379_("IsSlenderBeingWatched", IsSlenderBeingWatched);
			nbt.m_128379_("IsSlenderInvisible", IsSlenderInvisible);
			return nbt;
		}

		public void syncData(LevelAccessor world) {
			this.m_77762_();
			// Unlike WorldVariables, this goes to every connected player, since one instance
			// serves all dimensions.
			if (world instanceof Level && !world.m_5776_())
				HauntedWoodsMod.PACKET_HANDLER.send(PacketDistributor.ALL.noArg(), new SavedDataSyncMessage(0, this));
		}

		static MapVariables clientSide = new MapVariables();

		public static MapVariables get(LevelAccessor world) {
			if (world instanceof ServerLevel level)
				return level.m_142572_().m_129880_(Level.f_46428_).m_8895_().m_164861_(MapVariables::load, MapVariables::new, DATA_NAME);
			return clientSide;
		}
	}

	/**
	 * Carries MapVariables (type 0) or WorldVariables (type 1) to a client, which keeps it as its
	 * copy.
	 */
	public static class SavedDataSyncMessage {
		public int type;
		public SavedData data;

		public SavedDataSyncMessage(FriendlyByteBuf buffer) {
			this.type = buffer.readInt();
			// The type int is read before the tag, in the order buffer writes them; any type other
			// than 0 decodes as WorldVariables.
			this.data = this.type == 0 ? MapVariables.load(buffer.m_130260_()) : WorldVariables.load(buffer.m_130260_());
		}

		public SavedDataSyncMessage(int type, SavedData data) {
			this.type = type;
			this.data = data;
		}

		public static void buffer(SavedDataSyncMessage message, FriendlyByteBuf buffer) {
			buffer.writeInt(message.type);
			// The payload comes from the same m_7176_ used for saving, so the client receives
			// every saved field.
			buffer.m_130079_(message.data.m_7176_(new CompoundTag()));
		}

		public static void handler(SavedDataSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> {
				// Only the receiving client acts; a copy received on the server is dropped.
				if (!context.getDirection().getReceptionSide().isServer()) {
					if (message.type == 0)
						MapVariables.clientSide = (MapVariables) message.data;
					else
						WorldVariables.clientSide = (WorldVariables) message.data;
				}
			});
			// Marked handled at once, before the queued work runs on the main thread.
			context.setPacketHandled(true);
		}
	}

	@Mod.EventBusSubscriber
	private static class PlayerVariablesProvider implements ICapabilitySerializable<Tag> {
		@SubscribeEvent
		public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
			// Each Player entity, on either side, gets its own provider and therefore its own
			// PlayerVariables.
			if (event.getObject() instanceof Player)
				event.addCapability(new ResourceLocation("haunted_woods", "player_variables"), new PlayerVariablesProvider());
		}

		private final PlayerVariables playerVariables = new PlayerVariables();
		/**
		 * The LazyOptional always hands out this same playerVariables object, so changes made
		 * through the capability are what serializeNBT saves.
		 */
		private final LazyOptional<PlayerVariables> instance = LazyOptional.of(() -> playerVariables);

		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> cap, net.minecraft.core.Direction side) {
			// The side argument is ignored; any other capability gets an empty optional.
			return cap == PLAYER_VARIABLES_CAPABILITY ? instance.cast() : LazyOptional.empty();
		}

		@Override
		public Tag serializeNBT() {
			return playerVariables.writeNBT();
		}

		@Override
		public void deserializeNBT(Tag nbt) {
			playerVariables.readNBT(nbt);
		}
	}

	/**
	 * Per-player state with no dirty flag; it is saved with the player through the provider's
	 * serializeNBT and deserializeNBT.
	 */
	public static class PlayerVariables {
		public double PlayerCollectedPages = 0;
		public double SlenderNearbySoundTimer = 0;
		public double AmbientDelay = 0;
		public double SlenderThemeStageTimer = 0;
		public boolean HasPlayerEscaped = false;
		public boolean HasPlayerDied = false;
		public String LastPlayed = "";
		public boolean isPlayerLookingAtSlender = false;
		public double StaticTimer = 0;
		public double WalkingSoundEffectDelay = 0;
		public boolean PlayerJoinsTextShown = false;

		public void syncPlayerVariables(Entity entity) {
			// Sends the whole object to its own player only; for a client-side entity nothing is
			// sent.
			if (entity instanceof ServerPlayer serverPlayer)
				HauntedWoodsMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new PlayerVariablesSyncMessage(this));
		}

		public CompoundTag writeNBT() {
			CompoundTag nbt = new CompoundTag();
			nbt.m_128347_("PlayerCollectedPages", PlayerCollectedPages);
			nbt.m_128347_("SlenderNearbySoundTimer", SlenderNearbySoundTimer);
			nbt.m_128347_("AmbientDelay", AmbientDelay);
			nbt.m_128347_("SlenderThemeStageTimer", SlenderThemeStageTimer);
			nbt.m_128379_("HasPlayerEscaped", HasPlayerEscaped);
			nbt.m_128379_("HasPlayerDied", HasPlayerDied);
			nbt.m_128359_("LastPlayed", LastPlayed);
			nbt.m_128379_("isPlayerLookingAtSlender", isPlayerLookingAtSlender);
			nbt.m_128347_("StaticTimer", StaticTimer);
			nbt.m_128347_("WalkingSoundEffectDelay", WalkingSoundEffectDelay);
			nbt.m_128379_("PlayerJoinsTextShown", PlayerJoinsTextShown);
			return nbt;
		}

		public void readNBT(Tag tag) {
			// The cast expects the compound that writeNBT produces; any other tag type throws
			// ClassCastException.
			CompoundTag nbt = (CompoundTag) tag;
			PlayerCollectedPages = nbt.m_128459_("PlayerCollectedPages");
			SlenderNearbySoundTimer = nbt.m_128459_("SlenderNearbySoundTimer");
			AmbientDelay = nbt.m_128459_("AmbientDelay");
			SlenderThemeStageTimer = nbt.m_128459_("SlenderThemeStageTimer");
			HasPlayerEscaped = nbt.m_128471_("HasPlayerEscaped");
			HasPlayerDied = nbt.m_128471_("HasPlayerDied");
			LastPlayed = nbt.m_128461_("LastPlayed");
			isPlayerLookingAtSlender = nbt.m_128471_("isPlayerLookingAtSlender");
			StaticTimer = nbt.m_128459_("StaticTimer");
			WalkingSoundEffectDelay = nbt.m_128459_("WalkingSoundEffectDelay");
			PlayerJoinsTextShown = nbt.m_128471_("PlayerJoinsTextShown");
		}
	}

	/**
	 * Sends a player's variables to that player's client, which copies them into its own player.
	 */
	public static class PlayerVariablesSyncMessage {
		public PlayerVariables data;

		public PlayerVariablesSyncMessage(FriendlyByteBuf buffer) {
			this.data = new PlayerVariables();
			// Decoding fills a new PlayerVariables from the tag written by buffer.
			this.data.readNBT(buffer.m_130260_());
		}

		public PlayerVariablesSyncMessage(PlayerVariables data) {
			this.data = data;
		}

		public static void buffer(PlayerVariablesSyncMessage message, FriendlyByteBuf buffer) {
			buffer.m_130079_(message.data.writeNBT());
		}

		public static void handler(PlayerVariablesSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> {
				if (!context.getDirection().getReceptionSide().isServer())
					Minecraft.m_91087_().f_91074_.getCapability(PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(variables -> variables.readNBT(message.data.writeNBT()));
			});
			context.setPacketHandled(true);
		}
	}
}

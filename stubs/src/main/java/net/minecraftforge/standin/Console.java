// Stand-in for the host (Minecraft, Forge, Brigadier or authlib), not the real Console: only what the mod calls.
package net.minecraftforge.standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.lwjgl.glfw.GLFW;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.event.entity.player.PlayerEvent;

/** Plays the mod from the console, a line at a time (see README.md for the lines). */
public class Console {
	public final MinecraftServer server;
	public final ServerLevel level;
	private final Map<String, CompoundTag> saved = new HashMap<>();
	private String acting;

	public Console() throws Exception {
		Host.load();
		server = Host.startServer();
		level = server.overworld;
	}

	public static void main(String[] args) throws Exception {
		Console console = new Console();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null && !line.trim().equals("quit"); line = in.readLine())
			console.run(line);
	}

	/** Runs one line and gives back what it printed. */
	public List<String> run(String line) {
		Host.output.clear();
		try {
			execute(line.trim(), line.trim().split("\\s+"));
		} catch (RuntimeException e) {
			Host.print("[error] " + e);
		}
		return new ArrayList<>(Host.output);
	}

	public ServerPlayer player(String name) {
		ServerPlayer player = server.m_6846_().getPlayerByName(name);
		if (player == null)
			throw new IllegalArgumentException("no player " + name);
		return player;
	}

	private void execute(String line, String[] w) {
		ServerPlayer player = acting == null ? null : server.m_6846_().getPlayerByName(acting);
		switch (w[0]) {
			case "" -> {
			}
			case "login" -> login(w[1]);
			case "logout" -> {
				ServerPlayer leaving = player(w[1]);
				CompoundTag tags = new CompoundTag();
				leaving.capabilities.forEach((key, provider) -> {
					if (provider instanceof ICapabilitySerializable<?> serializable)
						tags.m_128365_(key.toString(), serializable.serializeNBT());
				});
				saved.put(w[1], tags);
				server.m_6846_().players.remove(leaving);
				level.entities.remove(leaving);
				acting = server.m_6846_().players.isEmpty() ? null : server.m_6846_().players.get(server.m_6846_().players.size() - 1).m_36316_().getName();
			}
			case "as" -> acting = player(w[1]).m_36316_().getName();
			case "console" -> server.m_129892_().m_82117_(new CommandSourceStack((message, sender) -> Host.print("[server] " + message.getString()),
					new Vec3(level.m_6106_().m_6789_(), level.m_6106_().m_6527_(), level.m_6106_().m_6526_()), Vec2.f_82462_, level, 4, "Server",
					new TextComponent("Server"), server, null), line.substring(7).trim());
			case "key" -> {
				String key = w[1].toUpperCase();
				// Only single-character keys map to codes here; a named key such as space gives
				// GLFW_KEY_UNKNOWN, though GLFW defines codes for such keys.
				int code = key.length() == 1 ? key.charAt(0) : GLFW.GLFW_KEY_UNKNOWN;
				MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent(code, 0, GLFW.GLFW_PRESS, 0));
				MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent(code, 0, GLFW.GLFW_RELEASE, 0));
			}
			case "tick" -> {
				for (int n = w.length > 1 ? Integer.parseInt(w[1]) : 1; n > 0; n--)
					server.tick();
			}
			case "render" -> Host.render(server);
			case "block" -> Host.print("[block] " + level.m_8055_(pos(w, 1)));
			case "find" -> find(new ResourceLocation(w[1]));
			case "data" -> level.m_8895_().cache.forEach((name, data) -> Host.print("[data] " + name + " " + data.m_7176_(new CompoundTag())));
			case "player" -> show(w.length > 1 ? player(w[1]) : actor(player));
			default -> {
				ServerPlayer actor = actor(player);
				switch (w[0]) {
					case "tp" -> actor.m_6021_(Double.parseDouble(w[1]), Double.parseDouble(w[2]), Double.parseDouble(w[3]));
					case "look" -> {
						actor.m_146922_(Float.parseFloat(w[1]));
						actor.m_146926_(w.length > 2 ? Float.parseFloat(w[2]) : 0);
					}
					case "walk" -> {
						double dx = Double.parseDouble(w[1]), dz = Double.parseDouble(w[2]);
						actor.m_6021_(actor.m_20185_() + dx, actor.m_20186_(), actor.m_20189_() + dz);
						actor.m_20334_(dx, 0, dz);
						actor.onGround = true;
					}
					case "use" -> {
						BlockPos pos = pos(w, 1);
						BlockState state = level.m_8055_(pos);
						Host.print("[use] " + state + " " + state.m_60734_().m_6227_(state, level, pos, actor, InteractionHand.MAIN_HAND, new BlockHitResult(pos, Direction.UP)));
					}
					case "attack" -> {
						LivingEntity target = level.m_6443_(LivingEntity.class, null, e -> !(e instanceof Player)).stream()
								.min(Comparator.comparingDouble(e -> e.m_20275_(actor.m_20185_(), actor.m_20186_(), actor.m_20189_())))
								.orElseThrow(() -> new IllegalArgumentException("nothing to attack"));
						Host.print("[attack] " + target.id());
						target.m_6469_(DamageSource.m_19344_(actor), 1);
					}
					default -> {
						if (!line.startsWith("/"))
							throw new IllegalArgumentException("unknown line: " + line);
						server.m_129892_().m_82117_(new CommandSourceStack(actor, new Vec3(actor.m_20185_(), actor.m_20186_(), actor.m_20189_()), Vec2.f_82462_,
								level, 4, acting, actor.m_5446_(), server, actor), line);
					}
				}
			}
		}
	}

	private ServerPlayer actor(ServerPlayer player) {
		if (player == null)
			throw new IllegalArgumentException("nobody is logged in");
		return player;
	}

	/** A player at the world spawn, with what it saved at its last logout; the first is the client's. */
	private void login(String name) {
		GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name);
		ServerPlayer player = new ServerPlayer(server, level, profile);
		player.m_6021_(level.m_6106_().m_6789_(), level.m_6106_().m_6527_(), level.m_6106_().m_6526_());
		CompoundTag tags = saved.getOrDefault(name, new CompoundTag());
		player.capabilities.forEach((key, provider) -> {
			if (provider instanceof ICapabilitySerializable serializable && tags.values.containsKey(key.toString()))
				deserialize(serializable, (Tag) tags.values.get(key.toString()));
		});
		Minecraft client = Minecraft.m_91087_();
		if (client.f_91074_ == null) {
			client.f_91074_ = new LocalPlayer(client.level, profile);
			client.level.entities.add(client.f_91074_);
		}
		server.m_6846_().add(player);
		acting = name;
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
	}

	@SuppressWarnings("unchecked")
	private static <T extends Tag> void deserialize(ICapabilitySerializable<T> provider, Tag tag) {
		provider.deserializeNBT((T) tag);
	}

	private static BlockPos pos(String[] w, int from) {
		return new BlockPos(Double.parseDouble(w[from]), Double.parseDouble(w[from + 1]), Double.parseDouble(w[from + 2]));
	}

	private void find(ResourceLocation id) {
		List<BlockPos> found = new ArrayList<>();
		for (BlockPos pos : level.blocks.keySet()) {
			if (id.equals(level.m_8055_(pos).m_60734_().getRegistryName()))
				found.add(pos);
		}
		for (long column : new ArrayList<>(level.generatedColumns)) {
			for (int y = -64; y <= 69; y++) {
				BlockPos pos = new BlockPos((int) (column >> 32), y, (int) column);
				if (!level.blocks.containsKey(pos) && id.equals(level.m_8055_(pos).m_60734_().getRegistryName()))
					found.add(pos);
			}
		}
		found.stream().sorted(Comparator.comparing(BlockPos::toString)).forEach(pos -> Host.print("[found] " + pos));
	}

	private void show(ServerPlayer player) {
		StringBuilder effects = new StringBuilder();
		player.effects.values().forEach(e -> effects.append(' ').append(e.effect.name).append(' ').append(e.duration));
		Host.print("[player] " + player.m_36316_().getName() + " at " + player.m_20185_() + " " + player.m_20186_() + " " + player.m_20189_() + " "
				+ player.f_8941_.m_9290_().name().toLowerCase() + " effects:" + effects);
		player.capabilities.forEach((key, provider) -> {
			if (provider instanceof ICapabilitySerializable<?> serializable)
				Host.print("[capability] " + key + " " + serializable.serializeNBT());
		});
	}
}

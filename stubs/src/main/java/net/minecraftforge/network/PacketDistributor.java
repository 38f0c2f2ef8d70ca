// Stand-in for the host (Minecraft, Forge, Brigadier or authlib), not the real PacketDistributor: only what the mod calls.
package net.minecraftforge.network;

import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

public class PacketDistributor<T> {
	public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>(s -> p -> p.m_142081_().equals(s.get().m_142081_()));
	public static final PacketDistributor<Void> ALL = new PacketDistributor<>(s -> p -> true);
	public static final PacketDistributor<ResourceKey<Level>> DIMENSION = new PacketDistributor<>(s -> p -> p.f_19853_.m_46472_() == s.get());
	private final Function<Supplier<T>, Predicate<ServerPlayer>> targets;

	private PacketDistributor(Function<Supplier<T>, Predicate<ServerPlayer>> targets) {
		this.targets = targets;
	}

	public PacketTarget with(Supplier<T> argument) {
		return new PacketTarget(targets.apply(argument));
	}

	public PacketTarget noArg() {
		return new PacketTarget(targets.apply(null));
	}

	/**
	 * Holds only a test of which player is included, unlike Forge, whose target sends packets over
	 * the network itself.
	 */
	public record PacketTarget(Predicate<ServerPlayer> includes) {
	}
}

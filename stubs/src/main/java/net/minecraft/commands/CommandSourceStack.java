// Stand-in for the host (Minecraft, Forge, Brigadier or authlib), not the real CommandSourceStack: only what the mod calls.
package net.minecraft.commands;

import net.minecraft.Util;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class CommandSourceStack {
	private final CommandSource source;
	private final Vec3 position;
	private final ServerLevel level;
	private final Entity entity;
	public final boolean suppressed;

	public CommandSourceStack(CommandSource source, Vec3 position, Vec2 rotation, ServerLevel level, int permission, String name, Component displayName,
			MinecraftServer server, Entity entity) {
		// The rotation, permission, name, display name and server arguments are dropped in this
		// stub, while Minecraft keeps all of them on the stack.
		this(source, position, level, entity, false);
	}

	private CommandSourceStack(CommandSource source, Vec3 position, ServerLevel level, Entity entity, boolean suppressed) {
		this.source = source;
		this.position = position;
		this.level = level;
		this.entity = entity;
		this.suppressed = suppressed;
	}

	public ServerLevel m_81372_() {
		return level;
	}

	public Vec3 m_81371_() {
		return position;
	}

	public Entity m_81373_() {
		return entity;
	}

	public CommandSourceStack m_81324_() {
		return new CommandSourceStack(source, position, level, entity, true);
	}

	public void sendSuccess(Component message) {
		if (!suppressed)
			source.sendMessage(message, Util.f_137441_);
	}
}

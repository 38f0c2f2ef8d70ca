// Stand-in for the host (Minecraft, Forge, Brigadier or authlib), not the real Player: only what the mod calls.
package net.minecraft.world.entity.player;

import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.commands.CommandSource;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraftforge.standin.Host;

public abstract class Player extends LivingEntity implements CommandSource {
	private final GameProfile profile;

	protected Player(Level level, GameProfile profile) {
		super(EntityType.PLAYER, level);
		this.profile = profile;
		this.uuid = profile.getId();
	}

	public GameProfile m_36316_() {
		return profile;
	}

	/**
	 * Prints to the host log, whereas Minecraft's Player does nothing here and leaves delivery to
	 * its server and client subclasses.
	 */
	public void m_5661_(Component message, boolean actionBar) {
		Host.print((actionBar ? "[actionbar " : "[chat ") + profile.getName() + "] " + message.getString());
	}

	@Override
	public void sendMessage(Component message, UUID sender) {
		m_5661_(message, false);
	}

	@Override
	public Component m_5446_() {
		return new TextComponent(profile.getName());
	}
}

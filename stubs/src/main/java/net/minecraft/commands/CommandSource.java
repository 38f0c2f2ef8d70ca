// Stand-in for the host (Minecraft, Forge, Brigadier or authlib), not the real CommandSource: only what the mod calls.
package net.minecraft.commands;

import java.util.UUID;

import net.minecraft.network.chat.Component;

public interface CommandSource {
	CommandSource f_80164_ = (message, sender) -> {
	};

	void sendMessage(Component message, UUID sender);
}

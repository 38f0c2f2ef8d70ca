// Stand-in for the host (Minecraft, Forge, Brigadier or authlib), not the real Command: only what the mod calls.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;

public interface Command<S> {
	int run(CommandContext<S> context);
}

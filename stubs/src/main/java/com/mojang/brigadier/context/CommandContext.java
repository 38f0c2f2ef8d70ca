// Stand-in for the host (Minecraft, Forge, Brigadier or authlib), not the real CommandContext: only what the mod calls.
package com.mojang.brigadier.context;

public class CommandContext<S> {
	private final S source;

	public CommandContext(S source) {
		this.source = source;
	}

	public S getSource() {
		return source;
	}
}

// Stand-in for the host (Minecraft, Forge, Brigadier or authlib), not the real LiteralArgumentBuilder: only what the mod calls.
package com.mojang.brigadier.builder;

public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
	public LiteralArgumentBuilder(String literal) {
		super(literal);
	}
}

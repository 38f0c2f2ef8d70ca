// Stand-in for the host (Minecraft, Forge, Brigadier or authlib), not the real CommandDispatcher: only what the mod calls.
package com.mojang.brigadier;

import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

/** Literal roots with greedy string arguments below them, as the mod registers them. */
public class CommandDispatcher<S> {
	private final Map<String, LiteralArgumentBuilder<S>> roots = new LinkedHashMap<>();

	public void register(LiteralArgumentBuilder<S> command) {
		roots.put(command.name, command);
	}

	public boolean has(String literal) {
		return roots.containsKey(literal);
	}

	/** Runs the line; fails when no node of it can execute. */
	public int execute(String input, S source) {
		String[] words = input.trim().split("\\s+", 2);
		ArgumentBuilder<S, ?> node = roots.get(words[0]);
		if (node == null)
			throw new IllegalArgumentException("Unknown command: " + words[0]);
		if (words.length > 1) {
			node = node.children.stream().filter(c -> c instanceof RequiredArgumentBuilder).findFirst()
					.orElseThrow(() -> new IllegalArgumentException("Incorrect argument for command: " + input));
		}
		if (node.command == null)
			throw new IllegalArgumentException("Unknown or incomplete command: " + input);
		return node.command.run(new CommandContext<>(source));
	}
}

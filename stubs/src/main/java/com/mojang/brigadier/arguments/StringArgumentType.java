// Stand-in for the host (Minecraft, Forge, Brigadier or authlib), not the real StringArgumentType: only what the mod calls.
package com.mojang.brigadier.arguments;

/** Only the greedy form: the argument takes the rest of the line. */
public class StringArgumentType implements ArgumentType<String> {
	public static StringArgumentType greedyString() {
		return new StringArgumentType();
	}
}

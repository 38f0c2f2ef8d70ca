// Stand-in for the host (Minecraft, Forge, Brigadier or authlib), not the real ArgumentType: only what the mod calls.
package com.mojang.brigadier.arguments;

public interface ArgumentType<T> {
}

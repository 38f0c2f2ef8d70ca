// Stand-in for the host (Minecraft, Forge, Brigadier or authlib), not the real IEventBus: only what the mod calls.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
	<T extends Event> void addListener(Class<T> eventType, Consumer<T> listener);

	void register(Class<?> subscriber);

	void post(Event event);
}

// Stand-in for the host (Minecraft, Forge, Brigadier or authlib), not the real GenericEvent: only what the mod calls.
package net.minecraftforge.eventbus.api;

/** An event that reaches only listeners declared with the same type argument. */
public class GenericEvent<T> extends Event {
	private final Class<T> type;

	public GenericEvent(Class<T> type) {
		this.type = type;
	}

	public Class<T> getGenericType() {
		return type;
	}
}

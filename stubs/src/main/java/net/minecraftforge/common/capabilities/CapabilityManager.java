// Stand-in for the host (Minecraft, Forge, Brigadier or authlib), not the real CapabilityManager: only what the mod calls.
package net.minecraftforge.common.capabilities;

import java.util.HashMap;
import java.util.Map;

/** One Capability per token type, whatever the token instance. */
public class CapabilityManager {
	private static final Map<Object, Capability<?>> CAPABILITIES = new HashMap<>();

	@SuppressWarnings("unchecked")
	public static <T> Capability<T> get(CapabilityToken<T> token) {
		Object type = ((java.lang.reflect.ParameterizedType) token.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
		return (Capability<T>) CAPABILITIES.computeIfAbsent(type, k -> new Capability<>());
	}
}

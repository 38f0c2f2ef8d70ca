// Stand-in for the host (Minecraft, Forge, Brigadier or authlib), not the real AttributeSupplier: only what the mod calls.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;

public class AttributeSupplier {
	/** Filled by EntityAttributeCreationEvent. */
	public static final Map<EntityType<?>, AttributeSupplier> REGISTERED = new HashMap<>();
	private final Map<Attribute, Double> values;

	AttributeSupplier(Map<Attribute, Double> values) {
		this.values = values;
	}

	public double get(Attribute attribute) {
		return values.getOrDefault(attribute, attribute.defaultValue);
	}

	public static class Builder {
		private final Map<Attribute, Double> values = new LinkedHashMap<>();

		public Builder m_22268_(Attribute attribute, double value) {
			values.put(attribute, value);
			return this;
		}

		public AttributeSupplier m_22265_() {
			return new AttributeSupplier(values);
		}
	}
}

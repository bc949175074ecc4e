// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.neoforged.neoforge.client.model.data;

import java.util.IdentityHashMap;
import java.util.Map;

/** Values a block model computes per position, keyed by ModelProperty; immutable, changed through derive(). */
public final class ModelData {
	public static final ModelData EMPTY = new ModelData(new IdentityHashMap<>());
	private final Map<ModelProperty<?>, Object> properties;

	private ModelData(Map<ModelProperty<?>, Object> properties) {
		this.properties = properties;
	}

	@SuppressWarnings("unchecked")
	public <T> T get(ModelProperty<T> property) {
		return (T) properties.get(property);
	}

	public Builder derive() {
		return new Builder(new IdentityHashMap<>(properties));
	}

	public static final class Builder {
		private final Map<ModelProperty<?>, Object> properties;

		private Builder(Map<ModelProperty<?>, Object> properties) {
			this.properties = properties;
		}

		public <T> Builder with(ModelProperty<T> property, T value) {
			properties.put(property, value);
			return this;
		}

		public ModelData build() {
			return new ModelData(properties);
		}
	}
}

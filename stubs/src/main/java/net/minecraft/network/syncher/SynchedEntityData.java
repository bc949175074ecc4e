// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;

/** An entity's synced values by accessor id: defined once when the entity is made, then read and set. */
public class SynchedEntityData {
	private static final Map<Class<?>, Integer> COUNTS = new HashMap<>();
	private final SyncedDataHolder entity;
	private final Object[] values;

	private SynchedEntityData(SyncedDataHolder entity, Object[] values) {
		this.entity = entity;
		this.values = values;
	}

	/** A new id for the class: one more than the ids its superclasses hold. */
	public static synchronized <T> EntityDataAccessor<T> defineId(Class<? extends SyncedDataHolder> clazz, EntityDataSerializer<T> serializer) {
		int id;
		if (COUNTS.containsKey(clazz)) {
			id = COUNTS.get(clazz) + 1;
		} else {
			id = 0;
			for (Class<?> c = clazz.getSuperclass(); c != null; c = c.getSuperclass())
				if (COUNTS.containsKey(c)) {
					id = COUNTS.get(c) + 1;
					break;
				}
		}
		COUNTS.put(clazz, id);
		return serializer.createAccessor(id);
	}

	@SuppressWarnings("unchecked")
	public <T> T get(EntityDataAccessor<T> accessor) {
		return (T) values[accessor.id()];
	}

	public <T> void set(EntityDataAccessor<T> accessor, T value) {
		if (!java.util.Objects.equals(values[accessor.id()], value)) {
			values[accessor.id()] = value;
			entity.onSyncedDataUpdated(accessor);
		}
	}

	public static class Builder {
		private final SyncedDataHolder entity;
		private final Object[] values = new Object[256];
		private final boolean[] defined = new boolean[256];

		public Builder(SyncedDataHolder entity) {
			this.entity = entity;
		}

		public <T> Builder define(EntityDataAccessor<T> accessor, T value) {
			if (defined[accessor.id()])
				throw new IllegalArgumentException("Duplicate id value for " + accessor.id());
			defined[accessor.id()] = true;
			values[accessor.id()] = value;
			return this;
		}

		public SynchedEntityData build() {
			return new SynchedEntityData(entity, values);
		}
	}
}

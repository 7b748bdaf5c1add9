// Stand-in for Minecraft's SynchedEntityData.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
	private final Entity entity;
	private final Map<EntityDataAccessor<?>, Object> values;

	private SynchedEntityData(Entity entity, Map<EntityDataAccessor<?>, Object> values) {
		this.entity = entity;
		this.values = values;
	}

	/**
	 * Ignores both arguments and assigns no id, where Minecraft numbers accessors per entity
	 * class.
	 */
	public static <T> EntityDataAccessor<T> defineId(Class<? extends Entity> owner, EntityDataSerializer<T> serializer) {
		return new EntityDataAccessor<>();
	}

	@SuppressWarnings("unchecked")
	public <T> T get(EntityDataAccessor<T> accessor) { return (T) values.get(accessor); }

	public <T> void set(EntityDataAccessor<T> accessor, T value) {
		if (!Objects.equals(values.put(accessor, value), value)) entity.onSyncedDataUpdated(accessor);
	}

	public static class Builder {
		private final Entity entity;
		private final Map<EntityDataAccessor<?>, Object> values = new HashMap<>();

		public Builder(Entity entity) { this.entity = entity; }

		public <T> Builder define(EntityDataAccessor<T> accessor, T value) {
			values.put(accessor, value);
			return this;
		}

		public SynchedEntityData build() { return new SynchedEntityData(entity, values); }
	}
}

// Stand-in for Minecraft's RegistryAccess.
package net.minecraft.core;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;

public class RegistryAccess {
	private final Map<ResourceKey<?>, Registry<?>> registries = new LinkedHashMap<>();

	public RegistryAccess() { BuiltInRegistries.ALL.forEach(this::add); }
	/**
	 * Registries can be added or replaced by key here; Minecraft's RegistryAccess has no such
	 * method.
	 */
	public void add(Registry<?> registry) { registries.put(registry.key(), registry); }
	public Collection<Registry<?>> registries() { return registries.values(); }

	@SuppressWarnings("unchecked")
	public <T> Optional<Registry<T>> lookup(ResourceKey<? extends Registry<T>> key) {
		return Optional.ofNullable((Registry<T>) registries.get(key));
	}

	public <T> Registry<T> registryOrThrow(ResourceKey<? extends Registry<T>> key) {
		return lookup(key).orElseThrow(() -> new IllegalStateException("missing registry " + key.location()));
	}
}

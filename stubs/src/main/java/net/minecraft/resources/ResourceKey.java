// Stand-in for Minecraft's ResourceKey.
package net.minecraft.resources;

import com.mojang.serialization.Codec;

import net.minecraft.core.Registry;

/**
 * Equal keys may be separate objects here; Minecraft interns them.
 */
public record ResourceKey<T>(ResourceLocation registry, ResourceLocation location) {

	public static <T> ResourceKey<T> create(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
		return new ResourceKey<>(registry.location(), location);
	}

	public static <T> ResourceKey<Registry<T>> createRegistryKey(ResourceLocation location) {
		return new ResourceKey<>(ResourceLocation.fromNamespaceAndPath("minecraft", "root"), location);
	}

	public static <T> Codec<ResourceKey<T>> codec(ResourceKey<? extends Registry<T>> registry) {
		return (json, registries) -> create(registry, ResourceLocation.parse(json.getAsString()));
	}
}

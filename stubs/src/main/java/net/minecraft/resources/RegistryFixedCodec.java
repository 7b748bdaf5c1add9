// Stand-in for Minecraft's RegistryFixedCodec.
package net.minecraft.resources;

import com.mojang.serialization.Codec;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;

public class RegistryFixedCodec {

	public static <E> Codec<Holder<E>> create(ResourceKey<? extends Registry<E>> registry) {
		return (json, registries) -> {
			ResourceKey<E> key = ResourceKey.create(registry, ResourceLocation.parse(json.getAsString()));
			// An unknown id throws here; Minecraft's codec returns a DataResult error.
			return registries.registryOrThrow(registry).getHolder(key)
					.orElseThrow(() -> new IllegalStateException("unknown id " + key.location() + " in " + registry.location()));
		};
	}
}

// Stand-in for Minecraft's RegistryCodecs.
package net.minecraft.core;

import com.google.gson.JsonElement;
import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.RegistryFixedCodec;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public class RegistryCodecs {

	public static <E> Codec<HolderSet<E>> homogeneousList(ResourceKey<? extends Registry<E>> registry) {
		Codec<Holder<E>> element = RegistryFixedCodec.create(registry);
		// Decodes a Gson element straight against a RegistryAccess, where Minecraft's codecs go
		// through DynamicOps.
		return (json, registries) -> {
			if (json.isJsonPrimitive() && json.getAsString().startsWith("#")) {
				TagKey<E> tag = TagKey.create(registry, ResourceLocation.parse(json.getAsString().substring(1)));
				return registries.registryOrThrow(registry).getTag(tag)
						.orElseThrow(() -> new IllegalStateException("unknown tag " + json.getAsString()));
			}
			List<Holder<E>> holders = new ArrayList<>();
			for (JsonElement id : json.isJsonArray() ? json.getAsJsonArray().asList() : List.of(json)) {
				holders.add(element.decode(id, registries));
			}
			return new HolderSet<>(holders);
		};
	}
}

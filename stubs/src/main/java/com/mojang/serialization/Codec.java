// Stand-in for DataFixerUpper's Codec.
package com.mojang.serialization;

import com.google.gson.JsonElement;

import java.util.Optional;

import net.minecraft.core.RegistryAccess;

public interface Codec<A> {
	Codec<Integer> INT = (json, registries) -> json.getAsInt();
	Codec<String> STRING = (json, registries) -> json.getAsString();
	Codec<Boolean> BOOL = (json, registries) -> json.getAsBoolean();

	A decode(JsonElement json, RegistryAccess registries);

	default MapCodec<A> fieldOf(String name) {
		return (json, registries) -> {
			// A missing field throws here, while DataFixerUpper reports it as an error result.
			if (!json.has(name)) throw new IllegalStateException("missing field " + name);
			return decode(json.get(name), registries);
		};
	}

	default MapCodec<Optional<A>> optionalFieldOf(String name) {
		return (json, registries) -> json.has(name) ? Optional.of(decode(json.get(name), registries)) : Optional.empty();
	}

	default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
		MapCodec<Optional<A>> optional = optionalFieldOf(name);
		return (json, registries) -> optional.decode(json, registries).orElse(defaultValue);
	}
}

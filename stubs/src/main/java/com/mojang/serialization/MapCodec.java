// Stand-in for DataFixerUpper's MapCodec.
package com.mojang.serialization;

import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.Function;

import net.minecraft.core.RegistryAccess;

public interface MapCodec<A> {
	A decode(JsonObject json, RegistryAccess registries);

	/**
	 * The getter is ignored because this stub never encodes.
	 */
	default <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return new RecordCodecBuilder<>(this); }
	default Codec<A> codec() { return (json, registries) -> decode(json.getAsJsonObject(), registries); }
}

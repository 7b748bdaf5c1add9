// Stand-in for Minecraft's ByteBufCodecs.
package net.minecraft.network.codec;

import com.mojang.serialization.Codec;

import io.netty.buffer.ByteBuf;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.resources.ResourceKey;

public interface ByteBufCodecs {
	/**
	 * Every codec here is an empty object that cannot encode or decode, unlike Minecraft's.
	 */
	StreamCodec<ByteBuf, Boolean> BOOL = new StreamCodec<>() {};

	static <T> StreamCodec<ByteBuf, T> fromCodec(Codec<T> codec) { return new StreamCodec<>() {}; }

	static <T> StreamCodec<RegistryFriendlyByteBuf, T> fromCodecWithRegistries(Codec<T> codec) {
		return new StreamCodec<>() {};
	}

	static <T> StreamCodec<RegistryFriendlyByteBuf, Holder<T>> holder(ResourceKey<? extends Registry<T>> registry, StreamCodec<? super RegistryFriendlyByteBuf, T> direct) {
		return new StreamCodec<>() {};
	}
}

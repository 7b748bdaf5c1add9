// Stand-in for Nautilus Studio's SchemaCodec.
package net.mehvahdjukaar.codecui;

import com.mojang.serialization.Codec;

public record SchemaCodec<T>(Codec<T> codec) {

	public static <T> SchemaCodec<T> wrap(Codec<T> codec) { return new SchemaCodec<>(codec); }
}

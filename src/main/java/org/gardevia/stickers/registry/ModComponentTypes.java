/*
 * Registers the mod's item data component types in the built-in data component registry, under ids
 * made by Stickers.of. Each type is saved with a codec, synced to clients with a stream codec and
 * caches its encoding. The holder-valued types reuse the entry codecs from StickerVariant and
 * StickerCollection.
 */
package org.gardevia.stickers.registry;

import com.mojang.serialization.Codec;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;

import org.gardevia.stickers.Stickers;
import org.gardevia.stickers.content.sticker.StickerCollection;
import org.gardevia.stickers.content.sticker.StickerVariant;

public class ModComponentTypes {

    /**
     * Empty on purpose: calling it loads the class, which runs the static registrations below.
     */
    public static void init() {}

    public static final DataComponentType<Boolean> FOIL = register("foil", Codec.BOOL, ByteBufCodecs.BOOL);

    public static final DataComponentType<Holder<StickerVariant>> STICKER_VARIANT = register(
            "sticker_variant", StickerVariant.ENTRY_CODEC, StickerVariant.ENTRY_PACKET_CODEC
    );

    public static final DataComponentType<Holder<StickerCollection>> STICKER_COLLECTION = register(
            "sticker_collection", StickerCollection.ENTRY_CODEC, StickerCollection.ENTRY_PACKET_CODEC
    );

    public static <T> DataComponentType<T> register(String name, Codec<T> codec) {
        // For types without a dedicated network codec, derives one from the persistent codec with
        // registry access.
        return register(name, codec, ByteBufCodecs.fromCodecWithRegistries(codec));
    }

    public static <T> DataComponentType<T> register(String name, Codec<T> codec, StreamCodec<? super RegistryFriendlyByteBuf, T> packetCodec) {
        var component = DataComponentType.<T>builder()
                .persistent(codec)
                .networkSynchronized(packetCodec)
                .cacheEncoding()
                .build();
        // Each name must be unique, because the registry rejects a second registration under the
        // same id.
        return Registry.register(BuiltInRegistries.DATA_COMPONENT_TYPE, Stickers.of(name), component);
    }

}

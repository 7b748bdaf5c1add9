/*
 * Holds the registry keys of the two dynamic sticker registries in the mod's namespace. The other
 * registration classes use these keys to register, look up and create entries.
 */
package org.gardevia.stickers.registry;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;

import org.gardevia.stickers.Stickers;
import org.gardevia.stickers.content.sticker.StickerCollection;
import org.gardevia.stickers.content.sticker.StickerVariant;

public class ModRegistryKeys {

    public static void init() {}

    public static final ResourceKey<Registry<StickerVariant>> STICKER_VARIANT = of("sticker_variant");
    public static final ResourceKey<Registry<StickerCollection>> STICKER_COLLECTION = of("sticker_collection");

    /**
     * Generic so that one helper serves every element type; the type argument is only fixed by the
     * declared type of the field it is assigned to.
     */
    public static <T> ResourceKey<Registry<T>> of(String id) {
        return ResourceKey.createRegistryKey(Stickers.of(id));
    }

}

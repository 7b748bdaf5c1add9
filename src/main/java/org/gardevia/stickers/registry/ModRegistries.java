/*
 * Declares the sticker variant and sticker collection registries as data-driven dynamic registries
 * that are synced to clients, decoding each entry with the codec of its class. init has to run
 * during mod initialization so that data pack entries can be parsed.
 */
package org.gardevia.stickers.registry;

import net.fabricmc.fabric.api.event.registry.DynamicRegistries;

import org.gardevia.stickers.content.sticker.StickerCollection;
import org.gardevia.stickers.content.sticker.StickerVariant;

public class ModRegistries {

    public static void init() {
        DynamicRegistries.registerSynced(
                ModRegistryKeys.STICKER_VARIANT,
                StickerVariant.CODEC
        );
        DynamicRegistries.registerSynced(
                ModRegistryKeys.STICKER_COLLECTION,
                StickerCollection.CODEC
        );
    }

}

/*
 * Declares keys for the built-in sticker collections and registers each one with a shared
 * placeholder during bootstrap. Every call to of adds its key to ALL, so bootstrap covers each
 * declared collection.
 */
package org.gardevia.stickers.registry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

import org.gardevia.stickers.Stickers;
import org.gardevia.stickers.content.sticker.StickerCollection;

public class ModStickerCollections {

    /**
     * Must stay above the key fields: static fields initialize top to bottom, so otherwise ALL
     * would still be null when of runs.
     */
    public static final List<ResourceKey<StickerCollection>> ALL = new ArrayList<>();

    public static final ResourceKey<StickerCollection> EXPRESSIVE = of("expressive");
    public static final ResourceKey<StickerCollection> SUITS = of("suits");
    public static final ResourceKey<StickerCollection> SURVIVAL = of("survival");

    public static ResourceKey<StickerCollection> of(String id) {
        var key = ResourceKey.create(ModRegistryKeys.STICKER_COLLECTION, Stickers.of(id));
        ALL.add(key);
        return key;
    }

    /**
     * One placeholder value shared by every key registered in bootstrap.
     */
    public static final StickerCollection EMPTY = new StickerCollection(ResourceKey.create(
            Registries.LOOT_TABLE, ResourceLocation.tryBuild("", ""))
    );

    public static void bootstrap(BootstrapContext<StickerCollection> registry) {
        // Registers the keys in declaration order; a key added twice to ALL would be registered
        // twice.
        ALL.forEach(key -> registry.register(key, EMPTY));
    }

}

/*
 * Provides one helper that builds tag keys in the mod's namespace for a given registry; the class
 * declares no tag constants itself.
 */
package org.gardevia.stickers.registry;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

import org.gardevia.stickers.Stickers;

public class ModTags {

    public static void init() {}

    public static <T> TagKey<T> of(String id, ResourceKey<Registry<T>> registry) {
        return TagKey.create(registry, Stickers.of(id));
    }

}

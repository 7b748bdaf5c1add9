package org.gardevia.stickers;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public class RegistryHelper {

	/**
	 * The holders of a tag in the tag's order; nothing when the registry has no such tag.
	 */
	public static <T> Iterable<Holder<T>> getTagValues(RegistryAccess manager, ResourceKey<Registry<T>> key, TagKey<T> tag) {
		// The type witness widens the tag's holder set to Iterable, so the empty List.of() fits
		// the same Optional.
		return manager.registryOrThrow(key).getTag(tag).<Iterable<Holder<T>>>map(values -> values).orElse(List.of());
	}
}

// Stand-in for Minecraft's Registry.
package net.minecraft.core;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;

public class Registry<T> {
	private final ResourceKey<? extends Registry<T>> key;
	private final Map<ResourceKey<T>, Holder.Reference<T>> entries = new LinkedHashMap<>();
	private final Map<T, ResourceLocation> ids = new IdentityHashMap<>();
	public Map<TagKey<T>, HolderSet<T>> tags = Map.of();

	public Registry(ResourceKey<? extends Registry<T>> key) { this.key = key; }

	public static <V, T extends V> T register(Registry<V> registry, ResourceLocation id, T value) {
		return register(registry, ResourceKey.create(registry.key, id), value);
	}

	public static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) {
		if (registry.entries.containsKey(key)) throw new IllegalStateException("duplicate id " + key.location());
		registry.entries.put(key, new Holder.Reference<>(key, value));
		registry.ids.put(value, key.location());
		return value;
	}

	public ResourceKey<? extends Registry<T>> key() { return key; }
	public ResourceLocation getKey(T value) { return ids.get(value); }
	public Optional<Holder.Reference<T>> getHolder(ResourceKey<T> key) { return Optional.ofNullable(entries.get(key)); }
	public Optional<Holder.Reference<T>> getAny() { return listElements().findFirst(); }

	public Optional<Holder.Reference<T>> getRandom(RandomSource random) {
		List<Holder.Reference<T>> all = listElements().toList();
		return all.isEmpty() ? Optional.empty() : Optional.of(all.get(random.nextInt(all.size())));
	}

	public Stream<Holder.Reference<T>> listElements() { return entries.values().stream(); }
	public Optional<HolderSet<T>> getTag(TagKey<T> tag) { return Optional.ofNullable(tags.get(tag)); }

	public Optional<Holder<T>> getRandomElementOf(TagKey<T> tag, RandomSource random) {
		return getTag(tag).flatMap(set -> set.getRandomElement(random));
	}
}

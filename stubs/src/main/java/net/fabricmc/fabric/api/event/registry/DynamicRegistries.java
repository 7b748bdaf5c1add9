// Stand-in for Fabric API's DynamicRegistries.
package net.fabricmc.fabric.api.event.registry;

import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;

public class DynamicRegistries {
	public static final List<Synced<?>> SYNCED = new ArrayList<>();

	public record Synced<T>(ResourceKey<? extends Registry<T>> key, Codec<T> codec) {}

	public static <T> void registerSynced(ResourceKey<? extends Registry<T>> key, Codec<T> codec) {
		// Only records the pair, while Fabric also registers the registry and syncs it.
		SYNCED.add(new Synced<>(key, codec));
	}
}

// Stand-in for Minecraft's BootstrapContext, which data generation hands to registry bootstraps.
package net.minecraft.data.worldgen;

import net.minecraft.resources.ResourceKey;

public interface BootstrapContext<T> {
	/**
	 * Returns nothing here; Minecraft returns the registered holder.
	 */
	void register(ResourceKey<T> key, T value);
}

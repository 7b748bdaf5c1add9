// Stand-in for Minecraft's CreativeModeTab.
package net.minecraft.world.item;

import net.minecraft.core.RegistryAccess;

public class CreativeModeTab {
	public enum TabVisibility {
		PARENT_AND_SEARCH_TABS
	}

	/**
	 * Carries only holders, while Minecraft's record also holds features and permissions.
	 */
	public record ItemDisplayParameters(RegistryAccess holders) {}
}

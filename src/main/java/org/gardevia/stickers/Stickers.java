/*
 * Common entry point: gives the mod's id helper, runs each registry init in a fixed order, adds
 * the optional editor, and hooks the tooltip component list into server start and data pack
 * reload.
 */
package org.gardevia.stickers;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.resources.ResourceLocation;

import org.gardevia.stickers.registry.ModComponentTypes;
import org.gardevia.stickers.registry.ModEntityTypes;
import org.gardevia.stickers.registry.ModItems;
import org.gardevia.stickers.registry.ModLootFunctionTypes;
import org.gardevia.stickers.registry.ModRegistries;
import org.gardevia.stickers.registry.ModRegistryKeys;
import org.gardevia.stickers.registry.ModSoundEffects;
import org.gardevia.stickers.registry.ModTags;
import org.gardevia.stickers.registry.ModTrackedData;

public class Stickers implements ModInitializer {
	public static final String MOD_ID = "stickers";

	/**
	 * Builds ids in the stickers namespace, e.g. of("stickers") gives stickers:stickers.
	 */
	public static ResourceLocation of(String path) {
		return ResourceLocation.fromNamespaceAndPath(MOD_ID, path);
	}

	@Override
	public void onInitialize() {

		ModTrackedData.init();
		ModEntityTypes.init();
		ModItems.init();
		ModComponentTypes.init();

		ModRegistryKeys.init();
		ModRegistries.init();

		ModSoundEffects.init();
		ModTags.init();
		ModLootFunctionTypes.init();

		// Guarded so the editor's classes load only when Nautilus Studio is present.
		if (FabricLoader.getInstance().isModLoaded("nautilus_studio")) {
			StickerEditor.init();
		}

		// Both hooks rebuild the tag-driven component list; the reload hook goes through the
		// three-argument overload, which skips failed reloads.
		ServerLifecycleEvents.SERVER_STARTED.register(ExtraTooltipComponentHelper::load);
		ServerLifecycleEvents.END_DATA_PACK_RELOAD.register(ExtraTooltipComponentHelper::load);
	}
}

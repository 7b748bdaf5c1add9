/*
 * Keeps a shared list of the data component types in the extra_tooltip_holder tag and reads those
 * components off item stacks. The list is rebuilt from the server's registries when the server
 * starts and after each successful data pack reload. parseComponents sees whatever the last load
 * left, which is an empty list before the first load.
 */
package org.gardevia.stickers;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.packs.resources.CloseableResourceManager;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.ItemStack;

public class ExtraTooltipComponentHelper {
	/**
	 * Tag on the data component type registry; its members fill the list below.
	 */
	public static final TagKey<DataComponentType<?>> EXTRA_TOOLTIP_HOLDER = TagKey.create(
			Registries.DATA_COMPONENT_TYPE, Stickers.of("extra_tooltip_holder")
	);
	public static final List<Holder<DataComponentType<?>>> EXTRA_TOOLTIP_COMPONENTS = new ArrayList<>();

	/**
	 * Matches the end-of-data-pack-reload callback; a failed reload keeps the previous list.
	 */
	public static void load(MinecraftServer server, CloseableResourceManager resourceManager, boolean success) {
		if (success) load(server);
	}

	public static void load(MinecraftServer server) {
		// Clearing first stops entries from an earlier load piling up as duplicates.
		EXTRA_TOOLTIP_COMPONENTS.clear();
		RegistryHelper
				.getTagValues(server.registryAccess(), Registries.DATA_COMPONENT_TYPE, EXTRA_TOOLTIP_HOLDER)
				.forEach(EXTRA_TOOLTIP_COMPONENTS::add);
	}

	@SuppressWarnings("unchecked")
	public static <T> void parseComponents(ItemStack stack, Consumer<T> consumer) {
		EXTRA_TOOLTIP_COMPONENTS.forEach(entry -> {
			// The cast to T is unchecked, so a type mismatch shows up only where the consumer uses
			// the value; components the stack lacks come back null and are skipped.
			T component = (T) stack.get(entry.value());
			if (component != null) consumer.accept(component);
		});
	}
}

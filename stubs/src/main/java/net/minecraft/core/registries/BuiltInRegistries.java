// Stand-in for Minecraft's BuiltInRegistries.
package net.minecraft.core.registries;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.storage.loot.functions.LootItemFunctionType;

public class BuiltInRegistries {
	/**
	 * Lists every registry below in creation order; Minecraft tracks its built-in registries in a
	 * registry of registries instead.
	 */
	public static final List<Registry<?>> ALL = new ArrayList<>();
	public static final Registry<Item> ITEM = create("item");
	public static final Registry<EntityType<?>> ENTITY_TYPE = create("entity_type");
	public static final Registry<DataComponentType<?>> DATA_COMPONENT_TYPE = create("data_component_type");
	public static final Registry<SoundEvent> SOUND_EVENT = create("sound_event");
	public static final Registry<LootItemFunctionType<?>> LOOT_FUNCTION_TYPE = create("loot_function_type");

	private static <T> Registry<T> create(String name) {
		Registry<T> registry = new Registry<>(Registries.<T>create(name));
		ALL.add(registry);
		return registry;
	}
}

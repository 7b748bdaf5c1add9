/*
 * Registers the mod's loot function types in the built-in loot function type registry when the
 * class initialises. init() has an empty body, but calling it forces that static initialisation to
 * run.
 */
package org.gardevia.stickers.registry;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.functions.LootItemFunctionType;

import org.gardevia.stickers.Stickers;
import org.gardevia.stickers.content.lootFunction.SetStickerVariantLootFunction;

/**
 * Loot function types keyed by this mod's namespace.
 */
public class ModLootFunctionTypes {

    public static void init() {}

    public static final LootItemFunctionType<SetStickerVariantLootFunction> SET_STICKER_VARIANT = register(
            "set_sticker_variant", SetStickerVariantLootFunction.CODEC
    );

    /**
     * Registry.register returns the value it was given, so the field holds the same registered
     * instance that the registry holds under the mod-namespaced id.
     */
    public static <T extends LootItemFunction> LootItemFunctionType<T> register(String name, MapCodec<T> codec) {
        return Registry.register(BuiltInRegistries.LOOT_FUNCTION_TYPE, Stickers.of(name), new LootItemFunctionType<>(codec));
    }

}

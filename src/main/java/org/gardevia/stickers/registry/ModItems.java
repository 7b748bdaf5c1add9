/*
 * Registers the sticker pack and sticker items and, on the client, lists them in the functional
 * blocks creative tab. Tab stacks are built from the two dynamic registries each time the tab is
 * filled, so every collection and every variant in the loaded data gets its own stack. All of
 * these stacks go in front of the bookshelf.
 */
package org.gardevia.stickers.registry;

import java.util.function.Function;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Blocks;

import org.gardevia.stickers.Stickers;
import org.gardevia.stickers.content.item.StickerItem;
import org.gardevia.stickers.content.item.StickerPackItem;

public class ModItems {

    public static void init() {}

    @Environment(EnvType.CLIENT)
    public static void initClient() {

        // The listener runs whenever the tab contents are rebuilt, and uses the holder lookup of
        // that build's context.
        ItemGroupEvents.modifyEntriesEvent(CreativeModeTabs.FUNCTIONAL_BLOCKS).register(entries -> {

            // When the collection registry is not present in the lookup, no pack stacks are added.
            entries.getContext().holders()
                    .lookup(ModRegistryKeys.STICKER_COLLECTION).ifPresent(registry -> {
                        var stacks = registry.listElements().map(StickerPackItem::fromCollection).toList();
                        // Each addBefore inserts directly in front of the bookshelf, so later
                        // calls land after earlier ones: packs, then the default sticker, then one
                        // sticker per variant.
                        entries.addBefore(Blocks.BOOKSHELF, stacks, CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
                    });

            // The default sticker stack, placed between the packs and the per-variant stickers.
            entries.addBefore(Blocks.BOOKSHELF, STICKER);
            entries.getContext().holders()
                    .lookup(ModRegistryKeys.STICKER_VARIANT).ifPresent(registry -> {
                        var stacks = registry.listElements().map(StickerItem::fromVariant).toList();
                        entries.addBefore(Blocks.BOOKSHELF, stacks, CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
                    });

        });

    }

    public static final Item STICKER_PACK = ModItems.register("sticker_pack", StickerPackItem::new);
    public static final Item STICKER = ModItems.register("sticker", StickerItem::new);

    public static Item register(String path, Function<Item.Properties, Item> function) {
        // Uses fresh default properties for each item.
        return register(path, function, new Item.Properties());
    }

    public static Item register(String path, Function<Item.Properties, Item> function, Item.Properties settings) {
        ResourceLocation id = Stickers.of(path);
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, id);
        // The factory receives the settings, so the item is built before it is registered under
        // the namespaced key.
        Item item = function.apply(settings);
        return Registry.register(BuiltInRegistries.ITEM, key, item);
    }

}

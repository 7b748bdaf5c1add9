/*
 * Server-side tests that the entrypoint registered its items, entity type, data components, sounds
 * and loot function under the mod namespace, that the host loaded the variant and collection data
 * with their tags, loot tables and editor folders, and that the variant and collection codecs fill
 * defaults and reject a missing required field. All of them read from TestHost.SERVER, whose
 * static setup must have run first.
 */
package org.gardevia.stickers;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonParser;

import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import net.mehvahdjukaar.nautilus.NautilusStudioApi;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.storage.loot.LootTable;

import org.gardevia.stickers.content.sticker.StickerCollection;
import org.gardevia.stickers.content.sticker.StickerVariant;
import org.gardevia.stickers.registry.ModComponentTypes;
import org.gardevia.stickers.registry.ModEntityTypes;
import org.gardevia.stickers.registry.ModItems;
import org.gardevia.stickers.registry.ModLootFunctionTypes;
import org.gardevia.stickers.registry.ModRegistryKeys;
import org.gardevia.stickers.registry.ModSoundEffects;
import org.gardevia.stickers.registry.ModStickerCollections;
import org.gardevia.stickers.registry.ModStickerVariants;
import org.junit.jupiter.api.Test;

class StickersTest {
	@Test
	void mainEntrypointRegistersItsContent() {
		// Touching TestHost.SERVER forces TestHost's static setup, so the registrations checked
		// below exist even when this test runs first.
		assertNotNull(TestHost.SERVER);
		assertEquals(Stickers.of("sticker"), BuiltInRegistries.ITEM.getKey(ModItems.STICKER));
		assertEquals(Stickers.of("sticker_pack"), BuiltInRegistries.ITEM.getKey(ModItems.STICKER_PACK));
		assertEquals(Stickers.of("sticker"), BuiltInRegistries.ENTITY_TYPE.getKey(ModEntityTypes.STICKER));
		assertEquals(Stickers.of("foil"), BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(ModComponentTypes.FOIL));
		assertEquals(Stickers.of("sticker_variant"), BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(ModComponentTypes.STICKER_VARIANT));
		assertEquals(Stickers.of("sticker_collection"), BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(ModComponentTypes.STICKER_COLLECTION));
		assertEquals(Stickers.of("entity.sticker.place"), BuiltInRegistries.SOUND_EVENT.getKey(ModSoundEffects.ENTITY_STICKER_PLACE));
		// The total count of registered sound events, so adding or removing a sound changes it.
		assertEquals(4, BuiltInRegistries.SOUND_EVENT.listElements().count());
		assertEquals(Stickers.of("set_sticker_variant"), BuiltInRegistries.LOOT_FUNCTION_TYPE.getKey(ModLootFunctionTypes.SET_STICKER_VARIANT));
	}

	@Test
	void hostLoadsTheModsDataAndEditors() {
		var access = TestHost.SERVER.registryAccess();
		Registry<StickerVariant> variants = access.registryOrThrow(ModRegistryKeys.STICKER_VARIANT);
		// Compared as sets, so the registry must hold exactly the keys in ModStickerVariants.ALL,
		// in any order.
		assertEquals(Set.copyOf(ModStickerVariants.ALL), variants.listElements().map(Holder.Reference::key).collect(Collectors.toSet()));
		assertEquals(new StickerVariant(8, 8, Optional.empty()), TestHost.holder(ModStickerVariants.COMMON_ANGER).value());
		for (ResourceKey<StickerCollection> collection : ModStickerCollections.ALL) {
			String name = collection.location().getPath();
			// Each collection's loot table id is sticker_pack/ plus the collection name, and the
			// table must have loaded as something other than LootTable.EMPTY.
			ResourceKey<LootTable> lootTable = TestHost.holder(collection).value().lootTablePath();
			assertEquals(Stickers.of("sticker_pack/" + name), lootTable.location());
			assertNotSame(LootTable.EMPTY, TestHost.SERVER.reloadableRegistries().getLootTable(lootTable));
			// The variant tag named after the collection must list exactly the variants whose path
			// starts with that name and a slash, in ALL's order; for example the suits tag holds
			// suits/clubs.
			var tag = variants.getTag(TagKey.create(ModRegistryKeys.STICKER_VARIANT, Stickers.of(name))).orElseThrow();
			assertEquals(ModStickerVariants.ALL.stream().filter(key -> key.location().getPath().startsWith(name + "/")).toList(),
					tag.holders().stream().map(holder -> holder.unwrapKey().orElseThrow()).toList());
		}
		// Two data component types carry the extra-tooltip tag.
		assertEquals(2, access.registryOrThrow(Registries.DATA_COMPONENT_TYPE).getTag(ExtraTooltipComponentHelper.EXTRA_TOOLTIP_HOLDER).orElseThrow().size());
		assertEquals(List.of("stickers/sticker_variant", "stickers/sticker_collection"), NautilusStudioApi.EDITORS.stream().map(editor -> editor.folder()).toList());
	}

	@Test
	void codecsDefaultTheVariantAndRequireTheCollectionsLootTable() {
		var access = TestHost.SERVER.registryAccess();
		// An empty object decodes to the defaults: 8 by 8 with no author.
		assertEquals(new StickerVariant(8, 8, Optional.empty()), StickerVariant.CODEC.decode(JsonParser.parseString("{}"), access));
		// Only the given fields change: width 4 and author Ann, while height keeps its default of
		// 8.
		assertEquals(new StickerVariant(4, 8, Optional.of("Ann")), StickerVariant.CODEC.decode(JsonParser.parseString("{\"width\": 4, \"author\": \"Ann\"}"), access));
		Exception missing = assertThrows(IllegalStateException.class, () -> StickerCollection.CODEC.decode(JsonParser.parseString("{}"), access));
		// The error message names the missing loot_table_path field.
		assertTrue(missing.getMessage().contains("loot_table_path"));
	}
}

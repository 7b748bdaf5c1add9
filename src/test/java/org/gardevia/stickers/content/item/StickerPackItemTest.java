/*
 * Tests opening sticker packs and the loot function that gives a sticker its variant. openPack
 * puts the pack in the main hand, starts using it and ticks the level MAX_USE_TIME times so the
 * use completes, then returns the stacks of every item entity in the level. Each test instance has
 * its own level and player, so those stacks come only from that test.
 */
package org.gardevia.stickers.content.item;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;

import org.gardevia.stickers.Stickers;
import org.gardevia.stickers.TestHost;
import org.gardevia.stickers.content.lootFunction.SetStickerVariantLootFunction;
import org.gardevia.stickers.content.sticker.StickerVariant;
import org.gardevia.stickers.registry.ModItems;
import org.gardevia.stickers.registry.ModRegistryKeys;
import org.gardevia.stickers.registry.ModStickerCollections;
import org.gardevia.stickers.registry.ModStickerVariants;
import org.junit.jupiter.api.Test;

class StickerPackItemTest {
	/**
	 * The variant tag named after the suits collection; StickersTest checks that it holds the
	 * suits/ variants.
	 */
	static final TagKey<StickerVariant> SUITS = TagKey.create(ModRegistryKeys.STICKER_VARIANT, Stickers.of("suits"));
	final ServerLevel level = TestHost.level();
	final ServerPlayer player = TestHost.player(level);

	List<ItemStack> openPack(ItemStack pack) {
		player.setItemInHand(InteractionHand.MAIN_HAND, pack);
		pack.use(level, player, InteractionHand.MAIN_HAND);
		for (int tick = 0; tick < StickerPackItem.MAX_USE_TIME; tick++) level.tick();
		return level.entities.stream().filter(entity -> entity instanceof ItemEntity).map(entity -> ((ItemEntity) entity).getItem()).toList();
	}

	List<Holder<StickerVariant>> suits() {
		return level.registryAccess().registryOrThrow(ModRegistryKeys.STICKER_VARIANT).getTag(SUITS).orElseThrow().holders();
	}

	@Test
	void openingAPackDropsStickersOfItsCollection() {
		ItemStack pack = StickerPackItem.fromCollection(TestHost.holder(ModStickerCollections.SUITS));
		List<ItemStack> drops = openPack(pack);
		// The drop count comes from the suits loot table data, so changing that table changes this
		// expectation.
		assertEquals(3, drops.size());
		for (ItemStack drop : drops) {
			assertSame(ModItems.STICKER, drop.getItem());
			assertTrue(suits().contains(StickerItem.getVariant(drop)));
		}
		assertTrue(pack.isEmpty());
		// One opening records exactly one ITEM_USED stat for the pack item.
		assertEquals(1, player.stats.get(Stats.ITEM_USED.get(ModItems.STICKER_PACK)));
	}

	@Test
	void aPackWithoutCollectionOrOnTheClientIsNotOpened() {
		ItemStack pack = new ItemStack(ModItems.STICKER_PACK);
		// A pack with no collection finishes its use without dropping anything, using up the pack
		// or recording a stat.
		assertEquals(List.of(), openPack(pack));
		assertEquals(1, pack.getCount());
		assertTrue(player.stats.isEmpty());

		ItemStack full = StickerPackItem.fromCollection(TestHost.holder(ModStickerCollections.SUITS));
		// On a client-side level finishUsingItem returns the same stack, with its count unchanged.
		assertSame(full, full.finishUsingItem(new Level(level.registryAccess(), true), player));
		assertEquals(1, full.getCount());
	}

	@Test
	void theLootFunctionPrefersItsListThenItsTag() {
		LootContext context = new LootContext(new LootParams.Builder(level).create(LootContextParamSets.EMPTY));
		Holder<StickerVariant> clown = TestHost.holder(ModStickerVariants.EXPRESSIVE_CLOWN);
		// An explicit variant wins over the tag: clown is not a suits variant, yet the result is
		// clown.
		ItemStack listed = SetStickerVariantLootFunction.builder(SUITS).variant(clown).build().apply(new ItemStack(ModItems.STICKER), context);
		assertEquals(clown, StickerItem.getVariant(listed));
		ItemStack tagged = SetStickerVariantLootFunction.builder(SUITS).build().apply(new ItemStack(ModItems.STICKER), context);
		assertTrue(suits().contains(StickerItem.getVariant(tagged)));
		// With neither a variant list nor a tag, the sticker is left without a variant.
		ItemStack neither = new SetStickerVariantLootFunction.Builder().build().apply(new ItemStack(ModItems.STICKER), context);
		assertNull(StickerItem.getVariant(neither));
	}
}

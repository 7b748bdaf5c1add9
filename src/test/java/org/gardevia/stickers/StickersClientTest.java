/*
 * Client-side tests for sticker and sticker pack items and the sticker entity: tooltip text and
 * colours, the tooltip image and its sprite blit, the foil name and glint, creative tab order,
 * entity rendering, the extra HUD tooltip lines and custom item models. The cool field reads
 * through TestHost, so TestHost's static setup has registered the atlas and reloaded resources
 * before any test body runs, and sprites and models exist. Registry entries are fetched with
 * TestHost.holder.
 */
package org.gardevia.stickers;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.TooltipComponentCallback;
import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.block.Blocks;

import org.gardevia.stickers.content.entity.StickerEntity;
import org.gardevia.stickers.content.item.StickerItem;
import org.gardevia.stickers.content.item.StickerPackItem;
import org.gardevia.stickers.content.item.StickerTooltipComponent;
import org.gardevia.stickers.content.item.StickerTooltipData;
import org.gardevia.stickers.content.renderer.entity.StickerRenderer;
import org.gardevia.stickers.content.sticker.AdvancedTooltipAppender;
import org.gardevia.stickers.content.sticker.StickerVariant;
import org.gardevia.stickers.registry.ModComponentTypes;
import org.gardevia.stickers.registry.ModEntityTypes;
import org.gardevia.stickers.registry.ModItems;
import org.gardevia.stickers.registry.ModStickerCollections;
import org.gardevia.stickers.registry.ModStickerVariants;
import org.junit.jupiter.api.Test;

class StickersClientTest {
	/**
	 * A reference holder taken from the server registry, so it carries a key; the renderer test
	 * later swaps in a direct holder to show the difference.
	 */
	final Holder<StickerVariant> cool = TestHost.holder(ModStickerVariants.EXPRESSIVE_COOL);

	static List<String> tooltip(ItemStack stack) {
		return stack.getTooltipLines(Item.TooltipContext.EMPTY, null, TooltipFlag.NORMAL).stream().map(Component::getString).toList();
	}

	@Test
	void tooltipsNameTheVariantItsAuthorAndTheCollection() {
		// A new StickerVariant paired with the registered cool key as a reference holder, so the
		// author line is tested without any registry data that has an author.
		ItemStack authored = StickerItem.fromVariant(new Holder.Reference<>(ModStickerVariants.EXPRESSIVE_COOL, new StickerVariant(8, 8, Optional.of("Ann"))));
		List<Component> lines = authored.getTooltipLines(Item.TooltipContext.EMPTY, null, TooltipFlag.NORMAL);
		assertEquals(List.of("Sticker", "Cool", "Ann"), lines.stream().map(Component::getString).toList());
		assertEquals(ChatFormatting.YELLOW, ((MutableComponent) lines.get(1)).color());
		assertEquals(ChatFormatting.GRAY, ((MutableComponent) lines.get(2)).color());
		assertEquals(List.of("Sticker", "painting.random"), tooltip(new ItemStack(ModItems.STICKER)));
		assertEquals(List.of("Sticker Pack", "Expressive"), tooltip(StickerPackItem.fromCollection(TestHost.holder(ModStickerCollections.EXPRESSIVE))));
	}

	@Test
	void theTooltipImageBlitsTheVariantsSprite() {
		// A sticker without a variant has no tooltip image, so only variant stacks reach the
		// tooltip callback.
		assertEquals(Optional.empty(), new ItemStack(ModItems.STICKER).getTooltipImage());
		var data = StickerItem.fromVariant(cool).getTooltipImage().orElseThrow();
		// Goes through the Fabric callback, as the client does, so this also checks that a
		// component factory exists for StickerTooltipData.
		var component = (StickerTooltipComponent) TooltipComponentCallback.EVENT.invoker().getComponent(data);
		assertEquals(new StickerTooltipData(cool), component.data());
		assertEquals(8, component.getWidth(new Font()));
		assertEquals(11, component.getHeight());
		GuiGraphics graphics = new GuiGraphics(200);
		component.renderImage(new Font(), 10, 20, graphics);
		var blit = graphics.blits.getFirst();
		assertEquals(Stickers.of("expressive/cool"), blit.sprite().name());
		// The blit keeps x 10 but lands one pixel above the given y (20 becomes 19), at the
		// sprite's 8 by 8 size.
		assertEquals(List.of(10, 19, 8, 8), List.of(blit.x(), blit.y(), blit.width(), blit.height()));
	}

	@Test
	void aFoilStickerHasTheFoilNameAndTheGlint() {
		ItemStack foil = StickerItem.fromVariant(cool);
		foil.set(ModComponentTypes.FOIL, true);
		assertEquals("Foil Sticker", tooltip(foil).getFirst());
		// The glint follows the stack's FOIL component: the same item answers false for a cool
		// stack without it.
		assertTrue(foil.getItem().isFoil(foil));
		assertFalse(ModItems.STICKER.isFoil(StickerItem.fromVariant(cool)));
	}

	@Test
	void theCreativeTabListsPacksThenStickersBeforeTheBookshelf() {
		List<ItemStack> stacks = CreativeModeTabs.buildFunctionalBlocks(new CreativeModeTab.ItemDisplayParameters(TestHost.SERVER.registryAccess()));
		int packs = ModStickerCollections.ALL.size(), variants = ModStickerVariants.ALL.size();
		// Expected layout is one pack per collection, one bare sticker, one sticker per variant,
		// then the bookshelf; for example 2 collections and 5 variants would give 9 stacks.
		assertEquals(packs + 1 + variants + 1, stacks.size());
		for (int i = 0; i < packs; i++) assertNotNull(StickerPackItem.getCollection(stacks.get(i)));
		// The bare sticker at index packs has no variant and separates the packs from the variant
		// stickers.
		assertNull(StickerItem.getVariant(stacks.get(packs)));
		for (int i = packs + 1; i <= packs + variants; i++) assertNotNull(StickerItem.getVariant(stacks.get(i)));
		assertSame(Blocks.BOOKSHELF.asItem(), stacks.getLast().getItem());
	}

	@Test
	void theRendererDrawsTheStickerAndItsGlint() {
		// Fetches the renderer through the Fabric registry, so this also checks that one is
		// registered for the sticker entity type.
		var renderer = (StickerRenderer) EntityRendererRegistry.PROVIDERS.get(ModEntityTypes.STICKER).create(new EntityRendererProvider.Context());
		StickerEntity sticker = ModEntityTypes.STICKER.create(TestHost.level());
		sticker.setVariant(cool);
		sticker.setIndex((byte) 2);
		sticker.setFoil(true);
		MultiBufferSource buffers = new MultiBufferSource();
		renderer.render(sticker, 0, 0, new PoseStack(), buffers, 0);
		var atlas = StickerAtlasHolder.INSTANCE.getSprite(cool).atlasLocation();
		// Two buffers are expected: the cutout layer on the variant's atlas, and the glint layer
		// that the foil flag adds.
		assertEquals(List.of(RenderType.entityCutoutNoCull(atlas), RenderType.entityGlintDirect()), List.copyOf(buffers.buffers.keySet()));
		for (var buffer : buffers.buffers.values()) {
			assertEquals(4, buffer.vertices.size());
			for (var vertex : buffer.vertices) {
				// Each buffer gets one quad; the half-width 0.25 fits an 8-pixel-wide sprite at 16
				// pixels per block, the same scale by which a 16-pixel sticker in
				// StickerEntityTest is 1.0 long.
				assertEquals(0.25f, Math.abs(vertex.x), 1e-6);
				assertEquals(0.029375f, Math.abs(vertex.z), 1e-6);
			}
		}
		// A direct holder has no registry key, and with it the renderer draws nothing at all.
		sticker.setVariant(Holder.direct(cool.value()));
		MultiBufferSource none = new MultiBufferSource();
		renderer.render(sticker, 0, 0, new PoseStack(), none, 0);
		assertTrue(none.buffers.isEmpty());
	}

	@Test
	<T extends AdvancedTooltipAppender<T>> void theHudGetsTheVariantAndCollectionLines() {
		ItemStack stack = StickerItem.fromVariant(cool);
		stack.set(ModComponentTypes.STICKER_COLLECTION, TestHost.holder(ModStickerCollections.EXPRESSIVE));
		// Clearing first shows that the reload alone refills the list, with two entries
		// afterwards, matching the two-entry tag checked in StickersTest.
		ExtraTooltipComponentHelper.EXTRA_TOOLTIP_COMPONENTS.clear();
		TestHost.SERVER.reloadResources();
		assertEquals(2, ExtraTooltipComponentHelper.EXTRA_TOOLTIP_COMPONENTS.size());
		List<Component> lines = new ArrayList<>();
		// The callback runs for the variant and then for the collection, giving the lines Cool
		// then Expressive.
		ExtraTooltipComponentHelper.<Holder<T>>parseComponents(stack, holder ->
				holder.value().appendTooltip(holder, Item.TooltipContext.EMPTY, lines::add, TooltipFlag.NORMAL));
		assertEquals(List.of("Cool", "Expressive"), lines.stream().map(Component::getString).toList());
	}

	@Test
	void onlyAStackWithACollectionHasACustomModel() {
		ModelManager models = new ModelManager();
		// This sticker stack gets no custom model, so the shaper keeps the item's own model; the
		// pack with a collection gets one even from a freshly made ModelManager.
		assertNull(((StickerItem) ModItems.STICKER).getCustomModel(models, StickerItem.fromVariant(cool)));
		assertNotNull(((StickerPackItem) ModItems.STICKER_PACK).getCustomModel(models, StickerPackItem.fromCollection(TestHost.holder(ModStickerCollections.SUITS))));
	}
}

/*
 * Registry entry describing one sticker design: its size in pixels and an optional author credit.
 * Codecs cover both the record and registry references to it. Its tooltip shows the translated
 * variant name and then the author.
 */
package org.gardevia.stickers.content.sticker;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import io.netty.buffer.ByteBuf;

import java.util.Optional;
import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.core.Holder;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.RegistryFixedCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.TooltipFlag;

import org.gardevia.stickers.registry.ModRegistryKeys;

public record StickerVariant(int width, int height, Optional<String> author) implements AdvancedTooltipAppender<StickerVariant> {

    /**
     * Width and height default to 8 when absent. The renderer divides them by 16, so the default
     * is half a block square.
     */
    public static final Codec<StickerVariant> CODEC = RecordCodecBuilder.create((instance) -> instance.group(
		Codec.INT.optionalFieldOf("width", 8).forGetter(StickerVariant::width),
		Codec.INT.optionalFieldOf("height", 8).forGetter(StickerVariant::height),
        Codec.STRING.optionalFieldOf("author").forGetter(StickerVariant::author)
	).apply(instance, StickerVariant::new));
    public static final StreamCodec<ByteBuf, StickerVariant> PACKET_CODEC = ByteBufCodecs.fromCodec(CODEC);

    /**
     * Encodes a holder by its id in the variant registry. This is the form used for the component
     * set by the loot function.
     */
    public static final Codec<Holder<StickerVariant>> ENTRY_CODEC = RegistryFixedCodec.create(ModRegistryKeys.STICKER_VARIANT);
    public static final StreamCodec<RegistryFriendlyByteBuf, Holder<StickerVariant>> ENTRY_PACKET_CODEC = ByteBufCodecs.holder(ModRegistryKeys.STICKER_VARIANT, StickerVariant.PACKET_CODEC);

    @Override public void appendTooltip(Holder<StickerVariant> entry, Item.TooltipContext context, Consumer<Component> tooltip, TooltipFlag type) {
        // This throws for a direct holder without a registry key.
        ResourceLocation id = entry.unwrapKey().orElseThrow().location();
        // For example, `example:cats/tabby` becomes `sticker_variant.example.cats.tabby`.
        String translationKey = id.toLanguageKey("sticker_variant").replace('/', '.');
        tooltip.accept(Component.translatable(translationKey).withStyle(ChatFormatting.YELLOW));
        // The gray author line appears only when an author was given. The text is literal, not
        // translated.
        entry.value().author().ifPresent(author -> tooltip.accept(Component.literal(author).withStyle(ChatFormatting.GRAY)));
    }

}

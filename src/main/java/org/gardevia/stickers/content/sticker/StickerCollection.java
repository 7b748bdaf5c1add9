/*
 * Registry entry naming the loot table that makes up a sticker collection. Codecs cover the record
 * itself and references to registered entries. Its tooltip shows the translated collection name.
 */
package org.gardevia.stickers.content.sticker;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import io.netty.buffer.ByteBuf;

import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.RegistryFixedCodec;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.storage.loot.LootTable;

import org.gardevia.stickers.registry.ModRegistryKeys;

public record StickerCollection(ResourceKey<LootTable> lootTablePath) implements AdvancedTooltipAppender<StickerCollection> {

    public static final Codec<StickerCollection> CODEC = RecordCodecBuilder.create(instance -> instance.group(
        ResourceKey.codec(Registries.LOOT_TABLE).fieldOf("loot_table_path").forGetter(StickerCollection::lootTablePath)
    ).apply(instance, StickerCollection::new));
    /**
     * Network form built by reusing the data codec.
     */
    public static final StreamCodec<ByteBuf, StickerCollection> PACKET_CODEC = ByteBufCodecs.fromCodec(CODEC);

    /**
     * This encodes a holder as the id of an entry in the collection registry instead of its
     * contents, and decodes by looking that id up.
     */
    public static final Codec<Holder<StickerCollection>> ENTRY_CODEC = RegistryFixedCodec.create(ModRegistryKeys.STICKER_COLLECTION);
    /**
     * Holders backed by the registry travel as registry ids. Direct holders are written inline
     * through `PACKET_CODEC`.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, Holder<StickerCollection>> ENTRY_PACKET_CODEC = ByteBufCodecs.holder(ModRegistryKeys.STICKER_COLLECTION, StickerCollection.PACKET_CODEC);

    @Override public void appendTooltip(Holder<StickerCollection> entry, Item.TooltipContext context, Consumer<Component> tooltip, TooltipFlag type) {
        // The holder must carry a registry key. A direct holder has none, and this throws.
        ResourceLocation id = entry.unwrapKey().orElseThrow().location();
        // For example, id `example:series/one` becomes `sticker_collection.example.series/one` via
        // `toLanguageKey`, and then `sticker_collection.example.series.one` after the slash
        // replace.
        String translationKey = id.toLanguageKey("sticker_collection").replace('/', '.');
        tooltip.accept(Component.translatable(translationKey).withStyle(ChatFormatting.YELLOW));
    }

}

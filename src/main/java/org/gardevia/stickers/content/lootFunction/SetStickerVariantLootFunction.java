/*
 * Fills a sticker item's variant component when a loot table produces it. The variant comes either
 * from an explicit set of variants or from a variant tag. The codec or the nested builder supplies
 * the two sources. At loot time `run` picks one random holder and stores it on the stack.
 */
package org.gardevia.stickers.content.lootFunction;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.RegistryCodecs;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.functions.LootItemConditionalFunction;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.functions.LootItemFunctionType;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

import org.gardevia.stickers.content.sticker.StickerVariant;
import org.gardevia.stickers.registry.ModComponentTypes;
import org.gardevia.stickers.registry.ModLootFunctionTypes;
import org.gardevia.stickers.registry.ModRegistryKeys;

public class SetStickerVariantLootFunction extends LootItemConditionalFunction {

    /**
     * Both fields may be omitted. "variants" decodes to an empty set and "tag" to an empty
     * Optional, and in that case `run` hands the stack back unchanged.
     */
    public static final MapCodec<SetStickerVariantLootFunction> CODEC = RecordCodecBuilder.mapCodec(instance -> commonFields(instance)
        .and(instance.group(
            RegistryCodecs.homogeneousList(ModRegistryKeys.STICKER_VARIANT).optionalFieldOf("variants", HolderSet.empty()).forGetter(function -> function.variants),
            TagKey.codec(ModRegistryKeys.STICKER_VARIANT).optionalFieldOf("tag").forGetter(function -> function.tag)
        )).apply(instance, SetStickerVariantLootFunction::new));

    /**
     * Explicit candidates. A non-empty set wins over `tag` in `run`.
     */
    protected final HolderSet<StickerVariant> variants;
    /**
     * Fallback source, consulted only while `variants` is empty.
     */
    protected final Optional<TagKey<StickerVariant>> tag;

    SetStickerVariantLootFunction(List<LootItemCondition> conditions, HolderSet<StickerVariant> variants, Optional<TagKey<StickerVariant>> tag) {
        super(conditions);
        this.variants = variants;
        this.tag = tag;
    }

    @Override
    public LootItemFunctionType<SetStickerVariantLootFunction> getType() {
        return ModLootFunctionTypes.SET_STICKER_VARIANT;
    }

    @Override
    public ItemStack run(ItemStack stack, LootContext context) {
        Holder<StickerVariant> variant;
        // The order of these checks sets the priority. If both sources are configured, the tag is
        // never read.
        if (variants.size() > 0) {
            // This cannot throw, because the set was just checked to be non-empty.
            variant = variants.getRandomElement(context.getRandom()).orElseThrow();
        } else if (tag.isPresent()) {
            // The tag is resolved against the current level's variant registry at loot time, so
            // its contents follow the loaded data. If the tag yields no element, `orElseThrow`
            // fails the loot roll.
            variant = context.getLevel().registryAccess().registryOrThrow(ModRegistryKeys.STICKER_VARIANT).getRandomElementOf(tag.get(), context.getRandom()).orElseThrow();
        } else {
            return stack;
        }
        // This overwrites any variant already on the stack. The same stack instance is mutated and
        // returned.
        stack.set(ModComponentTypes.STICKER_VARIANT, variant);
        return stack;
    }

    /**
     * Starts a builder that already points at a tag. Calling `variant` afterwards adds explicit
     * candidates that take precedence over it.
     */
    public static Builder builder(TagKey<StickerVariant> tag) {
        return new Builder().tag(tag);
    }

    public static class Builder extends LootItemConditionalFunction.Builder<SetStickerVariantLootFunction.Builder> {

        protected HolderSet<StickerVariant> variants = HolderSet.empty();
        protected Optional<TagKey<StickerVariant>> tag = Optional.empty();

        @Override
        protected SetStickerVariantLootFunction.Builder getThis() {
            return this;
        }

        /**
         * This replaces whatever set was there before; repeated calls do not accumulate. For
         * example, `variant(a).variant(b)` leaves only `b`.
         */
        public SetStickerVariantLootFunction.Builder variant(Holder<StickerVariant> variant) {
            this.variants = HolderSet.direct(variant);
            return this;
        }

        public SetStickerVariantLootFunction.Builder variant(HolderSet<StickerVariant> variants) {
            this.variants = variants;
            return this;
        }

        public SetStickerVariantLootFunction.Builder tag(TagKey<StickerVariant> tag) {
            this.tag = Optional.of(tag);
            return this;
        }

        @Override
        public LootItemFunction build() {
            // Conditions gathered by the parent builder are passed through to
            // `LootItemConditionalFunction`, which decides whether `run` is applied.
            return new SetStickerVariantLootFunction(this.getConditions(), this.variants, this.tag);
        }
    }

}

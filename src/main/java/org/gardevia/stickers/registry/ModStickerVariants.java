/*
 * Declares keys for every built-in sticker variant and registers each one with a single shared
 * placeholder during bootstrap. The keys are grouped by path prefix into common, expressive, suits
 * and survival. Every key is created through of, which also records it in ALL. Adding a new
 * constant is therefore enough for bootstrap to pick it up.
 */
package org.gardevia.stickers.registry;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;

import org.gardevia.stickers.Stickers;
import org.gardevia.stickers.content.sticker.StickerVariant;

public class ModStickerVariants {

    /**
     * Declared above the constants because static fields initialize top to bottom; below them, the
     * first call to of would hit a null list. The list keeps declaration order and stays mutable,
     * so later calls to of append further keys.
     */
    public static final List<ResourceKey<StickerVariant>> ALL = new ArrayList<>();

    /**
     * The path prefix before the slash groups the variants. Unlike the expressive, suits and
     * survival groups, common has no matching key in ModStickerCollections.
     */
    public static final ResourceKey<StickerVariant> COMMON_ANGER = of("common/anger");
    public static final ResourceKey<StickerVariant> COMMON_ARROW = of("common/arrow");
    public static final ResourceKey<StickerVariant> COMMON_BREVE = of("common/breve");
    public static final ResourceKey<StickerVariant> COMMON_BROKEN_HEART = of("common/broken_heart");
    public static final ResourceKey<StickerVariant> COMMON_FIRE = of("common/fire");
    public static final ResourceKey<StickerVariant> COMMON_HEART = of("common/heart");
    public static final ResourceKey<StickerVariant> COMMON_NOTE = of("common/note");
    public static final ResourceKey<StickerVariant> COMMON_SOUL_FIRE = of("common/soul_fire");
    public static final ResourceKey<StickerVariant> COMMON_WATER = of("common/water");

    /**
     * This group's prefix matches the expressive collection key.
     */
    public static final ResourceKey<StickerVariant> EXPRESSIVE_CLOWN = of("expressive/clown");
    public static final ResourceKey<StickerVariant> EXPRESSIVE_COOL = of("expressive/cool");
    public static final ResourceKey<StickerVariant> EXPRESSIVE_COWBOY = of("expressive/cowboy");
    public static final ResourceKey<StickerVariant> EXPRESSIVE_FLUSHED = of("expressive/flushed");
    public static final ResourceKey<StickerVariant> EXPRESSIVE_FROWN = of("expressive/frown");
    public static final ResourceKey<StickerVariant> EXPRESSIVE_IMP = of("expressive/imp");
    public static final ResourceKey<StickerVariant> EXPRESSIVE_JOY = of("expressive/joy");
    public static final ResourceKey<StickerVariant> EXPRESSIVE_SKULL = of("expressive/skull");
    public static final ResourceKey<StickerVariant> EXPRESSIVE_SMILE = of("expressive/smile");
    public static final ResourceKey<StickerVariant> EXPRESSIVE_SOB = of("expressive/sob");

    public static final ResourceKey<StickerVariant> SUITS_CLUBS = of("suits/clubs");
    public static final ResourceKey<StickerVariant> SUITS_HEARTS = of("suits/hearts");
    public static final ResourceKey<StickerVariant> SUITS_DIAMONDS = of("suits/diamonds");
    public static final ResourceKey<StickerVariant> SUITS_SPADES = of("suits/spades");

    /**
     * The survival group holds eight keys, which makes 31 keys in total across the four groups.
     */
    public static final ResourceKey<StickerVariant> SURVIVAL_ARMOR = of("survival/armor");
    public static final ResourceKey<StickerVariant> SURVIVAL_AXE = of("survival/axe");
    public static final ResourceKey<StickerVariant> SURVIVAL_DIAMOND = of("survival/diamond");
    public static final ResourceKey<StickerVariant> SURVIVAL_FOOD = of("survival/food");
    public static final ResourceKey<StickerVariant> SURVIVAL_HOE = of("survival/hoe");
    public static final ResourceKey<StickerVariant> SURVIVAL_PICKAXE = of("survival/pickaxe");
    public static final ResourceKey<StickerVariant> SURVIVAL_SHOVEL = of("survival/shovel");
    public static final ResourceKey<StickerVariant> SURVIVAL_SWORD = of("survival/sword");

    /**
     * Places the id in the sticker variant registry under the mod namespace. Calling it twice with
     * the same id puts a duplicate in ALL, and bootstrap would then try to register that key
     * twice.
     */
    public static ResourceKey<StickerVariant> of(String id) {
        var key = ResourceKey.create(ModRegistryKeys.STICKER_VARIANT, Stickers.of(id));
        ALL.add(key);
        return key;
    }

    /**
     * Placeholder built with both numeric arguments set to 0 and an empty optional; one instance
     * is shared by every registered key.
     */
    public static final StickerVariant EMPTY = new StickerVariant(0, 0, Optional.empty());

    public static void bootstrap(BootstrapContext<StickerVariant> registry) {
        // Walks ALL, so it registers all 31 declared keys with the placeholder, in declaration
        // order.
        ALL.forEach(key -> registry.register(key, EMPTY));
    }

}

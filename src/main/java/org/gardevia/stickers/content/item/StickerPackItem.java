/*
 * Implements a sealed sticker pack that is opened like a drink. Right-click starts the use at
 * once. After MAX_USE_TIME ticks, finishUsingItem runs on the server: it rolls the stack's
 * collection loot table, drops every result at the player, sometimes plays a burp, and consumes
 * one pack. The same collection component supplies the tooltip lines and a "sticker_pack/" model
 * path.
 */
package org.gardevia.stickers.content.item;

import java.util.List;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;

import org.jetbrains.annotations.Nullable;
import org.gardevia.stickers.content.sticker.StickerCollection;
import org.gardevia.stickers.registry.ModComponentTypes;
import org.gardevia.stickers.registry.ModItems;
import org.gardevia.stickers.registry.ModSoundEffects;

public class StickerPackItem extends Item implements AdvancedModelItem {

    /**
     * This is the number of ticks the pack must be held in use before finishUsingItem runs; 40
     * ticks is 2 seconds at 20 ticks per second.
     */
    public static final int MAX_USE_TIME = 40;
    /**
     * The check is nextFloat() <= BURP_CHANCE, roughly 0.78% per opened pack.
     */
    public static final float BURP_CHANCE = 0.0078125f; // 1/128

    public StickerPackItem(Properties settings) {
        super(settings);
    }

    public static ItemStack fromCollection(Holder<StickerCollection> entry) {
        ItemStack stack = new ItemStack(ModItems.STICKER_PACK);
        stack.set(ModComponentTypes.STICKER_COLLECTION, entry);
        return stack;
    }

    public static @Nullable Holder<StickerCollection> getCollection(ItemStack stack) {
        return stack.get(ModComponentTypes.STICKER_COLLECTION);
    }

    @Override
    public ItemStack finishUsingItem(ItemStack stack, Level world, LivingEntity user) {
        // The client returns the stack untouched, so loot and consumption happen only on the
        // server.
        if (world.isClientSide) return stack;

        Holder<StickerCollection> entry = getCollection(stack);
        // A pack without a collection gives nothing and is not consumed, though the use animation
        // still ran.
        if (entry == null) return stack;

        // The cast assumes that, on the server, only a player finishes using this item.
        ServerPlayer player = (ServerPlayer) user;
        CriteriaTriggers.CONSUME_ITEM.trigger(player, stack);
        player.awardStat(Stats.ITEM_USED.get(this));

        MinecraftServer server = world.getServer();
        // By this point the trigger and stat have already fired, so a missing server still counts
        // the use but drops nothing and keeps the pack.
        if (server == null) return stack;

        // The table comes from the server's reloadable registries, so a data pack reload can
        // change what a collection yields.
        LootTable table = server.reloadableRegistries().getLootTable(entry.value().lootTablePath());
        // The EMPTY parameter set supplies no position, entity or tool, so the collection's loot
        // table cannot rely on conditions that need them.
        LootParams parameters = new LootParams.Builder((ServerLevel) world).create(LootContextParamSets.EMPTY);
        table.getRandomItems(parameters).forEach(stickerStack -> player.drop(stickerStack, true));

        if (world.getRandom().nextFloat() <= BURP_CHANCE) {
            // The burp is half volume with pitch in [0.9, 1.0), sent with a null player so
            // everyone nearby hears it.
            world.playSound(null, user.getX(), user.getY(), user.getZ(), SoundEvents.PLAYER_BURP, SoundSource.PLAYERS, 0.5f, world.random.nextFloat() * 0.1f + 0.9f);
        }

        stack.consume(1, user);
        return stack;
    }

    @Override
    public int getUseDuration(ItemStack stack, LivingEntity user) {
        return MAX_USE_TIME;
    }

    @Override
    public UseAnim getUseAnimation(ItemStack stack) {
        return UseAnim.DRINK;
    }

    @Override
    public SoundEvent getDrinkingSound() {
        return ModSoundEffects.ITEM_STICKER_PACK_OPEN;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level world, Player user, InteractionHand hand) {
        // This starts the hold-to-use cycle on any click, with or without a collection, and
        // finishUsingItem then decides the outcome.
        return ItemUtils.startUsingInstantly(world, user, hand);
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag type) {
        super.appendHoverText(stack, context, tooltip, type);

        Holder<StickerCollection> entry = getCollection(stack);
        if (entry != null) {
            entry.value().appendTooltip(entry, context, tooltip::add, type);
        }
    }

    @Override
    public ResourceLocation getModelPath(ItemStack stack) {
        Holder<StickerCollection> entry = getCollection(stack);
        if (entry == null) return null;
        // The path is the same as StickerItem's except for the "sticker_pack/" prefix, so a pack
        // and its stickers map to different models.
        return entry.unwrapKey().orElseThrow().location().withPrefix("sticker_pack/");
    }

}

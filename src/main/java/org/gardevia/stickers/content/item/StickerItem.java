/*
 * Places sticker entities on block faces and describes sticker stacks. Up to three stack
 * components drive this behaviour: the variant, the foil flag, and the collection, which is read
 * through StickerPackItem.getCollection. On use, the click point is snapped to a 1/16 grid and
 * pushed slightly off the face. The stack is consumed only if the entity reports it can stay
 * attached. The same components choose the tooltip text and image, the translated name, the glint,
 * and the collection-based model path used by AdvancedModelItem.getCustomModel.
 */
package org.gardevia.stickers.content.item;

import java.util.List;
import java.util.Optional;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;
import org.gardevia.stickers.content.entity.StickerEntity;
import org.gardevia.stickers.content.sticker.StickerCollection;
import org.gardevia.stickers.content.sticker.StickerVariant;
import org.gardevia.stickers.registry.ModComponentTypes;
import org.gardevia.stickers.registry.ModItems;
import org.gardevia.stickers.registry.ModRegistryKeys;

public class StickerItem extends Item implements AdvancedModelItem {

    /**
     * Positions are rounded to multiples of 1/GRID_SIZE, so 16 gives steps of 1/16 block.
     */
    public static final float GRID_SIZE = 16.0F;
    /**
     * This is 1/32 block, moved along the clicked face's normal so the sticker sits just in front
     * of the surface rather than inside it.
     */
    public static final float WALL_OFFSET = 0.03125F;

    public static final Component RANDOM_TEXT = Component.translatable("painting.random").withStyle(ChatFormatting.GRAY);

    public StickerItem(Properties settings) {
        super(settings);
    }

    public static ItemStack fromVariant(Holder<StickerVariant> entry) {
        ItemStack stack = new ItemStack(ModItems.STICKER);
        stack.set(ModComponentTypes.STICKER_VARIANT, entry);
        return stack;
    }

    public static @Nullable Holder<StickerVariant> getVariant(ItemStack stack) {
        return stack.get(ModComponentTypes.STICKER_VARIANT);
    }

    public static boolean hasFoilComponent(ItemStack stack) {
        return stack.getOrDefault(ModComponentTypes.FOIL, false);
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Player player = context.getPlayer();
        // Without a player there is no one to check placement rights for or to take the item from,
        // so the use fails.
        if (player == null) return InteractionResult.FAIL;

        BlockPos attachedPos = context.getClickedPos();
        Direction facing = context.getClickedFace();
        ItemStack stack = context.getItemInHand();
        // Rights are checked at the block in front of the clicked face, where the sticker ends up,
        // not at the clicked block itself.
        if (!player.mayUseItemAt(attachedPos.relative(facing), facing, stack)) return InteractionResult.FAIL;

        Level world = context.getLevel();

        Holder<StickerVariant> variant = getVariant(stack);
        // A stack without a variant places a random registered variant; orElseThrow throws if the
        // sticker variant registry is empty.
        if (variant == null) {
            variant = world.registryAccess().registryOrThrow(ModRegistryKeys.STICKER_VARIANT).getRandom(world.getRandom()).orElseThrow();
        }

        // Example: a click at x = 3.47 gives 3.47 * 16 = 55.52, which rounds to 56 and becomes
        // 3.5; the point is then moved 0.03125 along the facing.
        Vec3 pos = snapToGrid(context.getClickLocation()).relative(facing, WALL_OFFSET);
        StickerEntity entity = new StickerEntity(world, variant, pos, facing);
        // If the entity cannot stay attached, nothing is spawned or consumed and CONSUME is
        // returned.
        if (entity.canStayAttached()) {
            Holder<StickerCollection> collection = StickerPackItem.getCollection(stack);
            if (collection != null) entity.setCollection(collection);
            if (hasFoilComponent(stack)) entity.setFoil(true);

            // Only the server spawns the entity; the client still consumes and reports success,
            // and sidedSuccess gives SUCCESS on the client and CONSUME on the server.
            if (!world.isClientSide) {
                entity.onPlace();
                world.gameEvent(player, GameEvent.ENTITY_PLACE, entity.position());
                world.addFreshEntity(entity);
            }

            stack.consume(1, player);
            return InteractionResult.sidedSuccess(world.isClientSide);
        }
        return InteractionResult.CONSUME;
    }

    public static Vec3 snapToGrid(Vec3 pos) {
        return new Vec3(
                Math.round(pos.x * GRID_SIZE) / GRID_SIZE,
                Math.round(pos.y * GRID_SIZE) / GRID_SIZE,
                Math.round(pos.z * GRID_SIZE) / GRID_SIZE
        );
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag type) {
        super.appendHoverText(stack, context, tooltip, type);

        Holder<StickerVariant> entry = getVariant(stack);
        if (entry != null) {
            entry.value().appendTooltip(entry, context, tooltip::add, type);
        } else {
            tooltip.add(RANDOM_TEXT);
        }
    }

    @Override
    public Component getName(ItemStack stack) {
        if (hasFoilComponent(stack)) {
            // String.replace swaps every occurrence of "sticker" in the description id for
            // "foil_sticker", so the foil name needs its own translation key.
            String key = this.getDescriptionId(stack).replace("sticker", "foil_sticker");
            return Component.translatable(key);
        }
        return super.getName(stack);
    }

    // Foil stickers always render with the glint
    @Override
    public boolean isFoil(ItemStack stack) {
        if (StickerItem.hasFoilComponent(stack)) return true;
        return super.isFoil(stack);
    }

    @Override
    public ResourceLocation getModelPath(ItemStack stack) {
        Holder<StickerCollection> entry = StickerPackItem.getCollection(stack);
        if (entry != null) {
            // The collection's registry id gets a "sticker/" path prefix, e.g. ns:animals becomes
            // ns:sticker/animals; orElseThrow throws for a holder that has no registry key.
            return entry.unwrapKey().orElseThrow().location().withPrefix("sticker/");
        }
        return null;
    }

    @Override
    public Optional<TooltipComponent> getTooltipImage(ItemStack stack) {
        Holder<StickerVariant> entry = getVariant(stack);
        // With no variant there is no image; appendHoverText shows RANDOM_TEXT in its place.
        if (entry == null) {
            return Optional.empty();
        }
        return Optional.of(new StickerTooltipData(entry));
    }

}

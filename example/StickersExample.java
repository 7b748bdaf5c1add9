// Example: starts the stand-in host with the mod, then, as a player, places, rotates and breaks a
// sticker and opens a sticker pack. Arguments: a variant (such as expressive/cool) and a collection.
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

import org.gardevia.stickers.Stickers;
import org.gardevia.stickers.api.AtlasRegistryEvent;
import org.gardevia.stickers.content.entity.StickerEntity;
import org.gardevia.stickers.content.item.StickerItem;
import org.gardevia.stickers.content.item.StickerPackItem;
import org.gardevia.stickers.registry.ModRegistryKeys;

/**
 * Expects two arguments, a variant id in args[0] and a collection id in args[1], both turned into
 * ids through Stickers.of; a missing argument throws ArrayIndexOutOfBoundsException and an id with
 * no registry entry makes orElseThrow throw NoSuchElementException.
 */
public class StickersExample {
    public static void main(String[] args) {
        MinecraftServer server = new MinecraftServer();
        Minecraft client = new Minecraft();
        // In the game, MinecraftMixin fires this in Minecraft's constructor, before the first resource reload.
        AtlasRegistryEvent.EVENT.invoker().register(client.getTextureManager());
        // The reload comes after the registration above, so whatever listener that event added
        // takes part in this first reload.
        client.reloadResourcePacks();

        ServerLevel level = server.overworld();
        ServerPlayer player = new ServerPlayer(level);
        level.addFreshEntity(player);
        BlockPos stone = new BlockPos(0, 64, 0);
        // Flag 3 is the usual notify-neighbours-plus-send-to-clients mask; the stone at y 64 has
        // its top face at y 65, which is where the click below lands.
        level.setBlock(stone, Blocks.STONE.defaultBlockState(), 3);

        var variant = server.registryAccess().registryOrThrow(ModRegistryKeys.STICKER_VARIANT)
                .getHolder(ResourceKey.create(ModRegistryKeys.STICKER_VARIANT, Stickers.of(args[0]))).orElseThrow();
        player.setItemInHand(InteractionHand.MAIN_HAND, StickerItem.fromVariant(variant));
        // Clicks the up face of the stone at a point just off its centre (0.47, 0.53) and prints
        // the InteractionResult that useOn returns.
        System.out.println("place: " + player.getItemInHand(InteractionHand.MAIN_HAND)
                .useOn(new UseOnContext(player, InteractionHand.MAIN_HAND, stone, Direction.UP, new Vec3(0.47, 65, 0.53))));
        // Takes the first StickerEntity in the level; if placing spawned none, for example because
        // the sticker could not stay attached, orElseThrow throws here.
        StickerEntity sticker = (StickerEntity) level.entities.stream().filter(entity -> entity instanceof StickerEntity).findFirst().orElseThrow();
        // One interaction turns the sticker one step, so the rotation printed next is 1.
        player.interactOn(sticker, InteractionHand.MAIN_HAND);
        System.out.printf("sticker: %s at %s, facing %s, rotation %d, index %d%n", sticker.getVariant().unwrapKey().orElseThrow().location(),
                sticker.position(), sticker.getNearestViewDirection(), sticker.getRotation(), sticker.getIndex());

        player.attack(sticker);
        // The drop from breaking is the only item entity so far, hence getFirst; a player in
        // creative mode would drop nothing and getFirst would throw on the empty list.
        System.out.println("broken: " + sticker.isRemoved() + ", dropped: " + tooltip(drops(level).getFirst()));

        var collection = server.registryAccess().registryOrThrow(ModRegistryKeys.STICKER_COLLECTION)
                .getHolder(ResourceKey.create(ModRegistryKeys.STICKER_COLLECTION, Stickers.of(args[1]))).orElseThrow();
        player.setItemInHand(InteractionHand.MAIN_HAND, StickerPackItem.fromCollection(collection));
        System.out.println("pack: " + tooltip(player.getItemInHand(InteractionHand.MAIN_HAND)));
        player.getItemInHand(InteractionHand.MAIN_HAND).use(level, player, InteractionHand.MAIN_HAND);
        // Holding use for MAX_USE_TIME level ticks lets the pack finish its use and open.
        for (int tick = 0; tick < StickerPackItem.MAX_USE_TIME; tick++) level.tick();
        // skip(1) leaves out the broken sticker's drop, which is still the first item entity in
        // the level.
        drops(level).stream().skip(1).forEach(stack -> System.out.println("pack dropped: " + tooltip(stack)));
        // Prints 0 once the single pack made by fromCollection has been used up by opening.
        System.out.println("packs left in hand: " + player.getItemInHand(InteractionHand.MAIN_HAND).getCount());
    }

    /**
     * Stacks of all item entities in the level, in the order the level lists its entities.
     */
    static List<ItemStack> drops(ServerLevel level) {
        return level.entities.stream().filter(entity -> entity instanceof ItemEntity).map(entity -> ((ItemEntity) entity).getItem()).toList();
    }

    /**
     * Turns each tooltip line into plain text, with no player and non-advanced flags, and prints
     * them as a list, for example [Sticker Pack, Expressive] for the expressive pack.
     */
    static String tooltip(ItemStack stack) {
        return stack.getTooltipLines(Item.TooltipContext.EMPTY, null, TooltipFlag.NORMAL).stream().map(Component::getString).toList().toString();
    }
}

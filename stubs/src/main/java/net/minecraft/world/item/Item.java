// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

public class Item implements ItemLike {

	public Item(Properties properties) {}
	public Item asItem() { return this; }

	public String getDescriptionId() {
		return BuiltInRegistries.ITEM.getKey(this).toLanguageKey("item").replace('/', '.');
	}

	public String getDescriptionId(ItemStack stack) { return getDescriptionId(); }
	public Component getName(ItemStack stack) { return Component.translatable(getDescriptionId(stack)); }
	/**
	 * Always false here, while Minecraft shows the glint on enchanted stacks.
	 */
	public boolean isFoil(ItemStack stack) { return false; }
	public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {}
	public Optional<TooltipComponent> getTooltipImage(ItemStack stack) { return Optional.empty(); }
	public InteractionResult useOn(UseOnContext context) { return InteractionResult.PASS; }

	/**
	 * No food handling here, while Minecraft starts eating for edible stacks.
	 */
	public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
		return new InteractionResultHolder<>(InteractionResult.PASS, player.getItemInHand(hand));
	}

	public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) { return stack; }
	/**
	 * Always zero here, while Minecraft gives food items an eating duration and the EAT animation.
	 */
	public int getUseDuration(ItemStack stack, LivingEntity entity) { return 0; }
	public UseAnim getUseAnimation(ItemStack stack) { return UseAnim.NONE; }
	/**
	 * Null here, while Minecraft gives the generic drinking sound.
	 */
	public SoundEvent getDrinkingSound() { return null; }
	public static class Properties {}

	public interface TooltipContext {
		TooltipContext EMPTY = new TooltipContext() {};
	}
}

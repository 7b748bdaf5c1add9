// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
	private final ItemStack[] hands = {ItemStack.EMPTY, ItemStack.EMPTY};
	private ItemStack useItem = ItemStack.EMPTY;
	private InteractionHand useHand;
	private int useItemRemaining;

	protected LivingEntity(EntityType<?> type, Level level) { super(type, level); }
	public ItemStack getItemInHand(InteractionHand hand) { return hands[hand.ordinal()]; }
	public void setItemInHand(InteractionHand hand, ItemStack stack) { hands[hand.ordinal()] = stack; }

	/**
	 * Unlike Minecraft, this stub starts use even for an empty stack or while another item is
	 * already in use.
	 */
	public void startUsingItem(InteractionHand hand) {
		useItem = getItemInHand(hand);
		useHand = hand;
		useItemRemaining = useItem.getUseDuration(this);
	}

	@Override
	public void tick() {
		super.tick();
		if (!useItem.isEmpty() && --useItemRemaining == 0) {
			setItemInHand(useHand, useItem.finishUsingItem(level(), this));
			useItem = ItemStack.EMPTY;
		}
	}
}

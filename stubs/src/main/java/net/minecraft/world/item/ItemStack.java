// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

public class ItemStack {
	/**
	 * The empty stack keeps a null item, so getItem gives null where Minecraft gives air.
	 */
	public static final ItemStack EMPTY = new ItemStack(null, 0);
	private final Item item;
	private int count;
	private final Map<DataComponentType<?>, Object> components = new HashMap<>();

	public ItemStack(ItemLike item) { this(item, 1); }

	private ItemStack(ItemLike item, int count) {
		this.item = item == null ? null : item.asItem();
		this.count = count;
	}

	public static boolean matches(ItemStack a, ItemStack b) {
		return a.item == b.item && a.count == b.count && a.components.equals(b.components);
	}

	public Item getItem() { return item; }
	public int getCount() { return count; }
	public boolean isEmpty() { return item == null || count <= 0; }

	@SuppressWarnings("unchecked")
	public <T> T get(DataComponentType<? extends T> type) { return (T) components.get(type); }

	public <T> T getOrDefault(DataComponentType<? extends T> type, T defaultValue) {
		T value = get(type);
		return value == null ? defaultValue : value;
	}

	public <T> void set(DataComponentType<? super T> type, T value) { components.put(type, value); }

	public void consume(int amount, LivingEntity entity) {
		if (!(entity instanceof Player player && player.isCreative())) count -= amount;
	}

	/**
	 * Skips Minecraft's adventure-mode check and awards no item-used stat.
	 */
	public InteractionResult useOn(UseOnContext context) { return item.useOn(context); }

	public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
		return item.use(level, player, hand);
	}

	public int getUseDuration(LivingEntity entity) { return item.getUseDuration(this, entity); }

	public ItemStack finishUsingItem(Level level, LivingEntity entity) {
		return item.finishUsingItem(this, level, entity);
	}

	public Optional<TooltipComponent> getTooltipImage() { return item.getTooltipImage(this); }

	/**
	 * Gives only the name and hover text, while Minecraft also adds component lines and advanced
	 * details.
	 */
	public List<Component> getTooltipLines(Item.TooltipContext context, Player player, TooltipFlag flag) {
		List<Component> lines = new ArrayList<>(List.of(item.getName(this)));
		item.appendHoverText(this, context, lines, flag);
		return lines;
	}

}

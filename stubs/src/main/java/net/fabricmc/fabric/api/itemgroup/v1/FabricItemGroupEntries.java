// Stand-in for Fabric API's FabricItemGroupEntries.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public class FabricItemGroupEntries {
	private final CreativeModeTab.ItemDisplayParameters context;
	public final List<ItemStack> displayStacks;

	public FabricItemGroupEntries(CreativeModeTab.ItemDisplayParameters context, List<ItemStack> displayStacks) {
		this.context = context;
		this.displayStacks = displayStacks;
	}

	public CreativeModeTab.ItemDisplayParameters getContext() { return context; }

	public void addBefore(ItemLike target, ItemLike... items) {
		addBefore(target, Arrays.stream(items).map(ItemStack::new).toList(), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
	}

	// Where the target is missing, the stacks go at the end.
	public void addBefore(ItemLike target, Collection<ItemStack> stacks, CreativeModeTab.TabVisibility visibility) {
		// The visibility argument is ignored, while Fabric uses it to choose between the display
		// list and the search list.
		int index = 0;
		while (index < displayStacks.size() && displayStacks.get(index).getItem() != target.asItem()) index++;
		displayStacks.addAll(index, stacks);
	}
}

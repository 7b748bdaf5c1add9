// Stand-in for Minecraft's CreativeModeTabs.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Blocks;

public class CreativeModeTabs {
	public static final ResourceKey<CreativeModeTab> FUNCTIONAL_BLOCKS = ResourceKey.create(
			ResourceKey.<CreativeModeTab>createRegistryKey(ResourceLocation.fromNamespaceAndPath("minecraft", "creative_mode_tab")),
			ResourceLocation.fromNamespaceAndPath("minecraft", "functional_blocks"));

	public static List<ItemStack> buildFunctionalBlocks(CreativeModeTab.ItemDisplayParameters parameters) {
		// The tab starts with only a bookshelf before Fabric's modify event runs, not Minecraft's
		// full functional blocks list.
		FabricItemGroupEntries entries = new FabricItemGroupEntries(parameters, new ArrayList<>(List.of(new ItemStack(Blocks.BOOKSHELF))));
		ItemGroupEvents.modifyEntriesEvent(FUNCTIONAL_BLOCKS).invoker().modifyEntries(entries);
		return entries.displayStacks;
	}
}

// Stand-in for Minecraft's Block.
package net.minecraft.world.level.block;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.VoxelShape;

public class Block implements ItemLike {
	final VoxelShape shape;
	/**
	 * Each block owns a plain Item here, not Minecraft's registered block item.
	 */
	private final Item item = new Item(new Item.Properties());

	Block(VoxelShape shape) { this.shape = shape; }
	public BlockState defaultBlockState() { return new BlockState(this, shape); }
	public Item asItem() { return item; }
}

// Stand-in for Minecraft's BlockState.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.shapes.VoxelShape;

public record BlockState(Block getBlock, VoxelShape shape) {

	public boolean isAir() { return getBlock == Blocks.AIR; }
	/**
	 * Any non-empty shape suffocates here, while Minecraft applies the block's own rule.
	 */
	public boolean isSuffocating(Level level, BlockPos pos) { return !shape.isEmpty(); }
	public VoxelShape getShape(Level level, BlockPos pos) { return shape; }
	public VoxelShape getCollisionShape(Level level, BlockPos pos) { return shape; }
}

// Stand-in for Minecraft's Blocks.
package net.minecraft.world.level.block;

import java.util.List;

import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.VoxelShape;

public class Blocks {
	private static final VoxelShape FULL = new VoxelShape(List.of(new AABB(0, 0, 0, 1, 1, 1)));
	public static final Block AIR = new Block(new VoxelShape(List.of()));
	public static final Block STONE = new Block(FULL);
	public static final Block BOOKSHELF = new Block(FULL);
}

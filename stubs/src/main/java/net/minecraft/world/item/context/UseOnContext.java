// Stand-in for Minecraft's UseOnContext.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public record UseOnContext(Level getLevel, Player getPlayer, ItemStack getItemInHand, BlockPos getClickedPos, Direction getClickedFace, Vec3 getClickLocation) {

	/**
	 * The hand is used only to fetch the item and is not kept, while Minecraft's context keeps it.
	 */
	public UseOnContext(Player player, InteractionHand hand, BlockPos pos, Direction face, Vec3 location) {
		this(player.level(), player, player.getItemInHand(hand), pos, face, location);
	}
}

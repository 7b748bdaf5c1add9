// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.stats.Stat;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
	public final Map<Stat<?>, Integer> stats = new HashMap<>();
	protected GameType gameMode = GameType.SURVIVAL;

	public Player(Level level) { super(null, level); }
	public boolean isCreative() { return gameMode == GameType.CREATIVE; }
	/**
	 * Always true here, while Minecraft refuses players who may not build unless the stack allows
	 * that block.
	 */
	public boolean mayUseItemAt(BlockPos pos, Direction face, ItemStack stack) { return true; }
	public void awardStat(Stat<?> stat) { stats.merge(stat, 1, Integer::sum); }
	public void attack(Entity target) { target.skipAttackInteraction(this); }
	public InteractionResult interactOn(Entity target, InteractionHand hand) { return target.interact(this, hand); }

	/**
	 * Ignores includeThrowerName and sets no thrower, motion or pickup delay, unlike Minecraft's
	 * drop.
	 */
	public ItemEntity drop(ItemStack stack, boolean includeThrowerName) {
		ItemEntity entity = new ItemEntity(level(), getX(), getEyeY() - 0.3, getZ(), stack);
		level().addFreshEntity(entity);
		return entity;
	}
}

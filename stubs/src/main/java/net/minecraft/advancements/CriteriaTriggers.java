// Stand-in for Minecraft's CriteriaTriggers.
package net.minecraft.advancements;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

public class CriteriaTriggers {
	public static final ConsumeItemTrigger CONSUME_ITEM = new ConsumeItemTrigger();

	public static class ConsumeItemTrigger {
		/**
		 * Does nothing, while Minecraft's trigger checks the player's advancement criteria.
		 */
		public void trigger(ServerPlayer player, ItemStack stack) {}
	}
}

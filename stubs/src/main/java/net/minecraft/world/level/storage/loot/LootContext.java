// Stand-in for Minecraft's LootContext.
package net.minecraft.world.level.storage.loot;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;

public record LootContext(LootParams params) {

	public ServerLevel getLevel() { return params.getLevel(); }
	/**
	 * Uses the level's random here, while Minecraft gives each context its own.
	 */
	public RandomSource getRandom() { return params.getLevel().getRandom(); }
}

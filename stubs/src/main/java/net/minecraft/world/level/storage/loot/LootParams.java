// Stand-in for Minecraft's LootParams.
package net.minecraft.world.level.storage.loot;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;

public record LootParams(ServerLevel getLevel) {

	public static class Builder {
		private final ServerLevel level;

		public Builder(ServerLevel level) { this.level = level; }
		/**
		 * Ignores the param set and checks no required parameters.
		 */
		public LootParams create(LootContextParamSets paramSet) { return new LootParams(level); }
	}
}

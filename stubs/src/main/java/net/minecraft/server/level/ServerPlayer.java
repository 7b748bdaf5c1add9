// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;

public class ServerPlayer extends Player {

	public ServerPlayer(ServerLevel level) { super(level); }
	public void setGameMode(GameType gameMode) { this.gameMode = gameMode; }
}

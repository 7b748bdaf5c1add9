package org.gardevia.stickers;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.Blocks;

import org.gardevia.stickers.api.AtlasRegistryEvent;

/**
 * Starts the stand-in host with the mod once, as the game does: server, then client.
 */
public class TestHost {
	/**
	 * Static fields initialize in textual order, so SERVER exists before CLIENT, and both exist
	 * before the static block runs.
	 */
	public static final MinecraftServer SERVER = new MinecraftServer();
	public static final Minecraft CLIENT = new Minecraft();
	public static final BlockPos STONE = new BlockPos(0, 64, 0);

	static {
		// In the game MinecraftMixin fires this in Minecraft's constructor, before the first reload.
		AtlasRegistryEvent.EVENT.invoker().register(CLIENT.getTextureManager());
		// The atlas must be registered before this reload so that its holder takes part in the
		// reload.
		CLIENT.reloadResourcePacks();
	}

	/** A new level with a stone block at STONE. */
	public static ServerLevel level() {
		// Each call gives a separate level, so tests share no entities. All levels share SERVER's
		// registries.
		ServerLevel level = new ServerLevel(SERVER);
		level.setBlock(STONE, Blocks.STONE.defaultBlockState(), 3);
		return level;
	}

	public static ServerPlayer player(ServerLevel level) {
		ServerPlayer player = new ServerPlayer(level);
		level.addFreshEntity(player);
		return player;
	}

	public static <T> Holder<T> holder(ResourceKey<T> key) {
		// The registry key is derived from the element key, so this works for any registry. It
		// throws when the key is not registered.
		return SERVER.registryAccess().registryOrThrow(ResourceKey.<T>createRegistryKey(key.registry())).getHolder(key).orElseThrow();
	}
}

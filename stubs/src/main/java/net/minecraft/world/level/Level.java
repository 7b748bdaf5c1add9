// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Level {
	public final boolean isClientSide;
	public final RandomSource random = new RandomSource();
	public final List<Entity> entities = new ArrayList<>();
	public final List<SoundEvent> sounds = new ArrayList<>();
	public final List<GameEvent> gameEvents = new ArrayList<>();
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final RegistryAccess registryAccess;

	public Level(RegistryAccess registryAccess, boolean isClientSide) {
		this.registryAccess = registryAccess;
		this.isClientSide = isClientSide;
	}

	public RegistryAccess registryAccess() { return registryAccess; }
	public MinecraftServer getServer() { return null; }
	public RandomSource getRandom() { return random; }
	/**
	 * Positions that were never set read as air.
	 */
	public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }

	/**
	 * Stores the state and returns true whatever the flags, while Minecraft also updates
	 * neighbours, lighting and clients.
	 */
	public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		blocks.put(pos, state);
		return true;
	}

	public boolean addFreshEntity(Entity entity) { return entities.add(entity); }

	public List<Entity> getEntities(Entity except, AABB box, Predicate<? super Entity> predicate) {
		return entities.stream()
				.filter(entity -> entity != except && !entity.isRemoved() && entity.getBoundingBox().intersects(box) && predicate.test(entity))
				.toList();
	}

	public boolean mayInteract(Player player, BlockPos pos) { return true; }

	/**
	 * Only records the sound event, dropping position, volume and pitch.
	 */
	public void playSound(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
		sounds.add(sound);
	}

	public void gameEvent(Entity cause, GameEvent event, Vec3 pos) { gameEvents.add(event); }

	public void tick() {
		for (Entity entity : List.copyOf(entities)) {
			if (entity.isRemoved()) continue;
			entity.tickCount++;
			entity.tick();
		}
		entities.removeIf(Entity::isRemoved);
	}
}

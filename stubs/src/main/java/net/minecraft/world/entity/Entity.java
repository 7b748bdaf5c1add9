// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerEntity;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
	private static int lastId;
	private int id = ++lastId;
	private final Level level;
	protected final SynchedEntityData entityData;
	private Vec3 position = new Vec3(0, 0, 0);
	private AABB boundingBox = new AABB(0, 0, 0, 0, 0, 0);
	private float xRot, yRot;
	public float xRotO, yRotO;
	public int tickCount;
	private boolean removed;

	public Entity(EntityType<?> type, Level level) {
		this.level = level;
		SynchedEntityData.Builder builder = new SynchedEntityData.Builder(this);
		// Base entity fields, defined first in Minecraft, are absent here.
		defineSynchedData(builder);
		entityData = builder.build();
	}

	protected void defineSynchedData(SynchedEntityData.Builder builder) {}
	public void onSyncedDataUpdated(EntityDataAccessor<?> data) {}
	public Level level() { return level; }
	public RegistryAccess registryAccess() { return level.registryAccess(); }
	public SynchedEntityData getEntityData() { return entityData; }
	public int getId() { return id; }
	public Vec3 position() { return position; }
	public double getX() { return position.x; }
	public double getY() { return position.y; }
	public double getZ() { return position.z; }
	/**
	 * Feet height here; Minecraft adds eye height.
	 */
	public double getEyeY() { return position.y; }
	public BlockPos blockPosition() { return BlockPos.containing(position); }
	public void setPosRaw(double x, double y, double z) { position = new Vec3(x, y, z); }

	public void moveTo(double x, double y, double z, float yRot, float xRot) {
		setPosRaw(x, y, z);
		setYRot(yRot);
		setXRot(xRot);
	}

	public void lerpTo(double x, double y, double z, float yRot, float xRot, int steps) { moveTo(x, y, z, yRot, xRot); }
	public Vec3 trackingPosition() { return position; }
	public AABB getBoundingBox() { return boundingBox; }
	public void setBoundingBox(AABB boundingBox) { this.boundingBox = boundingBox; }
	/**
	 * No-op; Minecraft recomputes the bounding box.
	 */
	public void refreshDimensions() {}
	public float getXRot() { return xRot; }
	public void setXRot(float xRot) { this.xRot = xRot; }
	public float getYRot() { return yRot; }
	public void setYRot(float yRot) { this.yRot = yRot; }

	public Direction getNearestViewDirection() {
		double pitch = Math.toRadians(xRot), yaw = Math.toRadians(-yRot);
		return Direction.getNearest(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
	}

	public void tick() { baseTick(); }
	public void baseTick() {}
	/**
	 * Fixed floor; Minecraft uses 64 below the minimum build height.
	 */
	protected void checkBelowWorld() { if (position.y < -128) discard(); }
	public boolean isRemoved() { return removed; }
	public void discard() { removed = true; }
	public void kill() { discard(); }
	public void markHurt() {}
	public DamageSources damageSources() { return new DamageSources(); }
	/**
	 * Only removal counts; Minecraft also checks the invulnerable flag and damage type.
	 */
	public boolean isInvulnerableTo(DamageSource source) { return removed; }
	public boolean hurt(DamageSource source, float amount) { return false; }
	public boolean skipAttackInteraction(Entity attacker) { return false; }
	public boolean isPickable() { return false; }
	public InteractionResult interact(Player player, InteractionHand hand) { return InteractionResult.PASS; }
	public ItemStack getPickResult() { return null; }

	/**
	 * No silence check and always NEUTRAL, unlike Minecraft.
	 */
	public void playSound(SoundEvent sound, float volume, float pitch) {
		level.playSound(null, getX(), getY(), getZ(), sound, SoundSource.NEUTRAL, volume, pitch);
	}

	public void gameEvent(GameEvent event, Entity cause) { level.gameEvent(cause, event, position); }

	public Packet<ClientGamePacketListener> getAddEntityPacket(ServerEntity serverEntity) {
		return new ClientboundAddEntityPacket(this, serverEntity, 0);
	}

	/**
	 * Rotations reset to zero; Minecraft restores them, UUID and velocity.
	 */
	public void recreateFromPacket(ClientboundAddEntityPacket packet) {
		id = packet.id();
		moveTo(packet.position().x, packet.position().y, packet.position().z, 0, 0);
	}

	/**
	 * Only subclass data; Minecraft also saves position, rotation, UUID and more.
	 */
	public CompoundTag saveWithoutId(CompoundTag tag) {
		addAdditionalSaveData(tag);
		return tag;
	}

	public void load(CompoundTag tag) { readAdditionalSaveData(tag); }
	protected void readAdditionalSaveData(CompoundTag tag) {}
	protected void addAdditionalSaveData(CompoundTag tag) {}
}

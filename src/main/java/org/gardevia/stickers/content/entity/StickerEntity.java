/*
 * A flat sticker attached to a block face. Its variant, collection, rotation step, stacking index
 * and foil flag are synced data, while facing and fixed are plain fields: both are saved to NBT,
 * and facing also travels in the spawn packet. Facing sets the angles and, with the variant's
 * pixel size, the bounding box, which is rebuilt whenever the variant changes. On the server,
 * every 100 ticks it checks that each back corner still rests on a block shape and removes itself
 * if not. A player's attack kills it, and a non-creative player gets it back as an item.
 */
package org.gardevia.stickers.content.entity;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerEntity;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;
import org.gardevia.stickers.content.sticker.StickerCollection;
import org.gardevia.stickers.content.sticker.StickerVariant;
import org.gardevia.stickers.registry.ModComponentTypes;
import org.gardevia.stickers.registry.ModEntityTypes;
import org.gardevia.stickers.registry.ModItems;
import org.gardevia.stickers.registry.ModRegistryKeys;
import org.gardevia.stickers.registry.ModSoundEffects;
import org.gardevia.stickers.registry.ModTrackedData;

public class StickerEntity extends Entity {
	public static final EntityDataAccessor<Holder<StickerVariant>> VARIANT = SynchedEntityData.defineId(StickerEntity.class, ModTrackedData.STICKER_VARIANT);
	public static final EntityDataAccessor<Holder<StickerCollection>> COLLECTION = SynchedEntityData.defineId(StickerEntity.class, ModTrackedData.STICKER_COLLECTION);
	/**
	 * Rotation step 0..7, each step 45 degrees; setRotation keeps it in range.
	 */
	public static final EntityDataAccessor<Byte> ROTATION = SynchedEntityData.defineId(StickerEntity.class, EntityDataSerializers.BYTE);
	/**
	 * Stacking order among overlapping stickers, assigned by calculateIndex.
	 */
	public static final EntityDataAccessor<Byte> INDEX = SynchedEntityData.defineId(StickerEntity.class, EntityDataSerializers.BYTE);
	public static final EntityDataAccessor<Boolean> FOIL = SynchedEntityData.defineId(StickerEntity.class, EntityDataSerializers.BOOLEAN);

	/**
	 * Not synced data; it reaches clients through the spawn packet and is saved as "facing".
	 */
	protected Direction facing = Direction.SOUTH;
	/**
	 * Set only from NBT in this class; when true, interaction, the wall check and the support
	 * check are all bypassed.
	 */
	protected boolean fixed = false;

	public StickerEntity(EntityType<? extends StickerEntity> type, Level world) {
		super(type, world);
	}

	public StickerEntity(Level world, Holder<StickerVariant> variant, Vec3 pos, Direction facing) {
		this(ModEntityTypes.STICKER, world);
		// Order matters: the variant and position must exist before setFacing sizes the box, and
		// the box must exist before calculateIndex looks for overlapping stickers.
		setVariant(variant);
		setPosRaw(pos.x, pos.y, pos.z);
		setFacing(facing);
		calculateIndex(world);
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		// Runs during the Entity constructor; each default is any entry of its registry and throws
		// if that registry is empty.
		builder.define(StickerEntity.VARIANT, getDefaultEntry(registryAccess(), ModRegistryKeys.STICKER_VARIANT));
		builder.define(StickerEntity.COLLECTION, getDefaultEntry(registryAccess(), ModRegistryKeys.STICKER_COLLECTION));
		builder.define(StickerEntity.ROTATION, (byte) 0);
		builder.define(StickerEntity.INDEX, (byte) 0);
		builder.define(StickerEntity.FOIL, false);
	}

	public static <T> Holder<T> getDefaultEntry(RegistryAccess manager, ResourceKey<Registry<T>> key) {
		return manager.registryOrThrow(key).getAny().orElseThrow();
	}

	@Override
	public void onSyncedDataUpdated(EntityDataAccessor<?> data) {
		// Only a variant change resizes the box, since the box's width and height come from the
		// variant.
		if (VARIANT.equals(data)) updateAttachmentPosition();
	}

	// Places this sticker above every sticker it overlaps.
	protected void calculateIndex(Level world) {
		// getEntities leaves out this entity and uses the current bounding box, so facing must
		// already be set.
		List<StickerEntity> others = world.getEntities(
				this,
				getBoundingBox(),
				entity -> entity instanceof StickerEntity
		).stream()
				.map(entity -> (StickerEntity) entity)
				.toList();

		// Example: overlapping indices 0, 2, 1 give 0→1, then 1→3, then 1 < 3 stays, so the result
		// is 3; with no overlaps it is 0.
		int index = 0;
		for (StickerEntity other : others) {
			int otherIndex = other.getIndex();
			if (otherIndex >= index) {
				index = otherIndex + 1;
			}
		}

		setIndex((byte) index);
	}

	protected void setFacing(Direction facing) {
		this.facing = facing;
		// Horizontal facings get pitch 0 and yaw of 2D value × 90, e.g. SOUTH 0 and EAST 270; UP
		// gets pitch -90 and DOWN 90.
		if (facing.getAxis().isHorizontal()) {
			setXRot(0.0f);
			setYRot(this.facing.get2DDataValue() * 90);
		} else {
			setXRot(-90 * facing.getAxisDirection().getStep());
			setYRot(0.0f);
		}
		// Copying into the previous-rotation fields stops interpolation from sweeping between the
		// old and new angles.
		xRotO = getXRot();
		yRotO = getYRot();
		updateAttachmentPosition();
	}

	protected AABB calculateBoundingBox(Vec3 pos, Direction side) {
		// Pixel sizes divided by 16 give blocks. For a 16×8 variant facing NORTH (Z axis) the box
		// is 1 wide, 0.5 tall and 1/16 deep; facing UP, the width lies on X, the height on Z and
		// the thin side on Y.
		float width = getVariant().value().width() / 16f;
		float height = getVariant().value().height() / 16f;
		float thin = 1f / 16f;

		return AABB.ofSize(
				pos,
				side.getAxis() == Direction.Axis.X ? thin : width,
				side.getAxis() == Direction.Axis.Y ? thin : height,
				side.getAxis() == Direction.Axis.Z ? thin : side.getAxis() == Direction.Axis.Y ? height : width
		);
	}

	@Override
	public double getEyeY() {
		// The position is the centre of the box built by AABB.ofSize, so the eye sits there.
		return position().y;
	}

	public boolean canStayAttached() {
		if (fixed) return true;

		if (isInWall()) return false;

		// Without a variant no box can be built, so the sticker counts as attached.
		if (getVariant() == null || getVariant().value() == null) return true;

		// contract with positive amounts trims only the max sides by 0.001, so corners on those
		// faces don't land exactly on the next block's boundary.
		AABB entityBox = calculateBoundingBox(position(), this.facing).contract(0.001f, 0.001f, 0.001f);
		// This local shadows the field: it points into the supporting block, so getCorners takes
		// the back face.
		Direction facing = this.facing.getOpposite();
		Vec3[] corners = getCorners(entityBox, facing);

		// Every corner must rest on a block shape directly behind the sticker.
		for (Vec3 corner : corners) {
			// Steps 1/16 into the block behind; for a sticker facing NORTH the corners start at
			// maxZ and move +1/16 in Z.
			corner = corner.relative(facing, 1d / 16d);
			BlockPos pos = BlockPos.containing(corner);
			VoxelShape shape = level().getBlockState(pos).getShape(level(), pos);

			// An empty shape behind any corner, such as air, means no support.
			if (shape.isEmpty()) return false;

			// Shape boxes are block-local, so the corner is made block-local before testing.
			Vec3 local = corner.subtract(Vec3.atLowerCornerOf(pos));
			boolean supported = false;

			for (AABB box : shape.toAabbs()) {
				// Growing each box by 1/16 accepts corners that sit just outside a partial block's
				// shape.
				if (box.inflate(1d / 16d).contains(local)) {
					supported = true;
					break;
				}
			}
			if (!supported) return false;
		}
		return true;
	}

	/**
	 * Returns the four corners of the box face on the given side, e.g. SOUTH takes maxZ with every
	 * min/max pairing of X and Y.
	 */
	public Vec3[] getCorners(AABB box, Direction face) {
		return switch (face.getAxis()) {
			case X -> {
				double x = face.getStepX() > 0 ? box.maxX : box.minX;
				yield new Vec3[]{
						new Vec3(x, box.minY, box.minZ),
						new Vec3(x, box.minY, box.maxZ),
						new Vec3(x, box.maxY, box.minZ),
						new Vec3(x, box.maxY, box.maxZ)
				};
			}
			case Y -> {
				double y = face.getStepY() > 0 ? box.maxY : box.minY;
				yield new Vec3[]{
						new Vec3(box.minX, y, box.minZ),
						new Vec3(box.minX, y, box.maxZ),
						new Vec3(box.maxX, y, box.minZ),
						new Vec3(box.maxX, y, box.maxZ)
				};
			}
			case Z -> {
				double z = face.getStepZ() > 0 ? box.maxZ : box.minZ;
				yield new Vec3[]{
						new Vec3(box.minX, box.minY, z),
						new Vec3(box.minX, box.maxY, z),
						new Vec3(box.maxX, box.minY, z),
						new Vec3(box.maxX, box.maxY, z)
				};
			}
		};
	}

	/**
	 * True only when the block at the position is non-air and suffocating, and its collision
	 * shape's overall bounds contain the position, so a notched shape counts as its full box.
	 */
	public boolean isInWall() {
		if (fixed) return false;

		Level world = level();
		BlockPos pos = blockPosition();
		BlockState state = level().getBlockState(pos);

		if (state.isAir()) return false;

		if (!state.isSuffocating(world, pos)) return false;

		VoxelShape shape = state
				.getCollisionShape(level(), pos)
				.move(pos.getX(), pos.getY(), pos.getZ());

		return shape.bounds().contains(position());
	}

	@Override
	public InteractionResult interact(Player player, InteractionHand hand) {
		if (fixed) return InteractionResult.PASS;

		if (!level().isClientSide) {
			// setRotation wraps the step, so 7 + 1 = 8 becomes 0.
			byte rotation = (byte) (getRotation() + 1);
			setRotation(rotation);

			playSound(ModSoundEffects.ENTITY_STICKER_ROTATE, 1.0f, 1.0f);
			gameEvent(GameEvent.BLOCK_CHANGE, player);

			return InteractionResult.SUCCESS;
		}

		// The client consumes the click and leaves the rotation change to the server.
		return InteractionResult.CONSUME;
	}

	public void setVariant(Holder<StickerVariant> variant) {
		entityData.set(StickerEntity.VARIANT, variant);
	}

	public Holder<StickerVariant> getVariant() {
		return entityData.get(StickerEntity.VARIANT);
	}

	public void setCollection(Holder<StickerCollection> collection) {
		entityData.set(StickerEntity.COLLECTION, collection);
	}

	public Holder<StickerCollection> getCollection() {
		return entityData.get(StickerEntity.COLLECTION);
	}

	public byte getRotation() {
		return getEntityData().get(StickerEntity.ROTATION);
	}

	public void setRotation(byte value) {
		// Input 0..127 lands in 0..7; a negative byte stays negative, since Java's % keeps the
		// sign.
		getEntityData().set(StickerEntity.ROTATION, (byte) (value % 8));
	}

	public byte getIndex() {
		return getEntityData().get(StickerEntity.INDEX);
	}

	public void setIndex(byte value) {
		getEntityData().set(StickerEntity.INDEX, value);
	}

	public boolean isFoil() {
		return getEntityData().get(StickerEntity.FOIL);
	}

	public void setFoil(boolean value) {
		getEntityData().set(StickerEntity.FOIL, value);
	}

	protected void updateAttachmentPosition() {
		// Returns early while facing is still null, as it is before this class's field
		// initializers run.
		if (facing == null) return;

		if (getVariant() == null || getVariant().value() == null) {
			return;
		}

		setBoundingBox(calculateBoundingBox(position(), facing));
	}

	@Override
	public void tick() {
		// Only baseTick runs, with no movement; the support check is server-only.
		baseTick();
		if (level().isClientSide) return;

		checkBelowWorld();
		tickCount++;

		// The entity is discarded, then onBreak gets a null breaker, so the break sound plays but
		// no item drops.
		if (tickCount % 100 == 0 && !isRemoved() && !canStayAttached()) {
			discard();
			onBreak(null);
		}
	}

	@Override
	public boolean isPickable() {
		return true;
	}

	@Override
	public boolean skipAttackInteraction(Entity attacker) {
		if (attacker instanceof Player player) {
			// Returning true skips normal attack handling: a player barred from this position
			// can't break it, and otherwise the zero-damage hurt call breaks it.
			return !level().mayInteract(player, blockPosition()) ||
					hurt(damageSources().playerAttack(player), 0.0F);
		}
		return false;
	}

	@Override
	public boolean hurt(DamageSource source, float amount) {
		if (isInvulnerableTo(source)) {
			return false;
		} else {
			// Any non-invulnerable damage breaks it, whatever the amount; the client only reports
			// true.
			if (!isRemoved() && !this.level().isClientSide) {
				kill();
				markHurt();
				onBreak(source.getEntity());
			}
			return true;
		}
	}

	public void onBreak(@Nullable Entity breaker) {
		playSound(ModSoundEffects.ENTITY_STICKER_BREAK, 1.0F, 1.0F);
		gameEvent(GameEvent.BLOCK_CHANGE, breaker);

		// Only non-creative players get the item back; other breakers and a null breaker drop
		// nothing.
		if (breaker instanceof Player player && !player.isCreative()) {
			spawnAtLocation(getAsItemStack(), 0.125f);
		}
	}

	public ItemEntity spawnAtLocation(ItemStack stack, float offset) {
		if (stack.isEmpty()) return null;
		if (level().isClientSide) return null;

		// Offset is in blocks out from the face, so 0.125 places the item an eighth of a block in
		// front.
		Vec3 pos = position().relative(facing, offset);
		ItemEntity entity = new ItemEntity(level(), pos.x, pos.y, pos.z, stack);
		entity.setDefaultPickUpDelay();
		level().addFreshEntity(entity);
		return entity;
	}

	public ItemStack getAsItemStack() {
		ItemStack stack = new ItemStack(ModItems.STICKER);
		stack.set(ModComponentTypes.STICKER_VARIANT, getVariant());
		// Foil is stored only when true, so a plain sticker's item carries no foil component.
		if (isFoil()) stack.set(ModComponentTypes.FOIL, true);
		if (getCollection() != null) stack.set(ModComponentTypes.STICKER_COLLECTION, getCollection());
		return stack;
	}

	public void onPlace() {
		playSound(ModSoundEffects.ENTITY_STICKER_PLACE, 1.0f, 1.0f);
	}

	@Override
	public ItemStack getPickResult() {
		return getAsItemStack();
	}

	@Override
	public void moveTo(double x, double y, double z, float yaw, float pitch) {
		// Yaw and pitch are ignored, so the angles from setFacing stay put.
		setPosRaw(x, y, z);
	}

	@Override
	public void lerpTo(double x, double y, double z, float yaw, float pitch, int steps) {
		// Jumps straight to the target, with no interpolation steps.
		setPosRaw(x, y, z);
	}

	@Override
	public Vec3 trackingPosition() {
		return position();
	}

	@Override
	public void refreshDimensions() {
	}

	@Override
	public Packet<ClientGamePacketListener> getAddEntityPacket(ServerEntity entry) {
		// Facing travels as the packet's data value (its 3D value); recreateFromPacket turns it
		// back into angles and the box on the client.
		return new ClientboundAddEntityPacket(this, entry, facing.get3DDataValue());
	}

	@Override
	public void recreateFromPacket(ClientboundAddEntityPacket packet) {
		super.recreateFromPacket(packet);
		setFacing(Direction.from3DDataValue(packet.getData()));
	}

	public float getVisualRotationYInDegrees() {
		Direction direction = getNearestViewDirection();
		int verticalOffset = direction.getAxis().isVertical() ? 90 * direction.getAxisDirection().getStep() : 0;
		// Example: view direction SOUTH (2D value 0) with rotation 2 gives 180 + 90 = 270, which
		// wraps to -90. For UP, the 2D value of -1 and the +90 offset cancel, leaving 180 plus the
		// rotation.
		return Mth.wrapDegrees(180 + direction.get2DDataValue() * 90 + getRotation() * 45 + verticalOffset);
	}

	@Override
	public void readAdditionalSaveData(CompoundTag nbt) {
		// An id that doesn't parse or isn't in the registry leaves the variant as it was.
		Optional.ofNullable(ResourceLocation.tryParse(nbt.getString("entry")))
				.map(id -> ResourceKey.create(ModRegistryKeys.STICKER_VARIANT, id))
				.flatMap(key -> registryAccess()
						.registryOrThrow(ModRegistryKeys.STICKER_VARIANT)
						.getHolder(key))
				.ifPresent(this::setVariant);

		Optional.ofNullable(ResourceLocation.tryParse(nbt.getString("collection")))
				.map(id -> ResourceKey.create(ModRegistryKeys.STICKER_COLLECTION, id))
				.flatMap(key -> registryAccess()
						.registryOrThrow(ModRegistryKeys.STICKER_COLLECTION)
						.getHolder(key))
				.ifPresent(this::setCollection);

		// Runs after the variant has loaded, so setFacing sizes the box from the saved variant.
		setFacing(Direction.from3DDataValue(nbt.getByte("facing")));
		setRotation(nbt.getByte("rotation"));
		setIndex(nbt.getByte("index"));
		setFoil(nbt.getBoolean("foil"));
		fixed = nbt.getBoolean("fixed");
	}

	@Override
	public void addAdditionalSaveData(CompoundTag nbt) {
		// A holder with no registry key is not written, so on load it falls back to the default
		// entry.
		getVariant()
				.unwrapKey()
				.ifPresent(key -> nbt.putString("entry", key.location().toString()));

		getCollection()
				.unwrapKey()
				.ifPresent(key -> nbt.putString("collection", key.location().toString()));

		nbt.putByte("facing", (byte) facing.get3DDataValue());
		nbt.putByte("rotation", getRotation());
		nbt.putByte("index", getIndex());
		nbt.putBoolean("foil", isFoil());
		nbt.putBoolean("fixed", fixed);
	}

}

/*
 * Tests of the placed sticker entity on a fresh level with one player and a stone block at STONE
 * from TestHost. JUnit makes a new instance for each test method, so level and player are never
 * shared between tests. Most tests place a sticker through place, which uses a stack on the
 * stone's north face, then check snapping, refusal where it cannot stay, stacking index, rotation,
 * drops, falling off, saving, the pick result and the client copy.
 */
package org.gardevia.stickers.content.entity;

import static org.gardevia.stickers.TestHost.STONE;
import static org.junit.jupiter.api.Assertions.*;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.server.level.ServerEntity;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

import org.gardevia.stickers.TestHost;
import org.gardevia.stickers.content.item.StickerItem;
import org.gardevia.stickers.content.sticker.StickerVariant;
import org.gardevia.stickers.registry.ModComponentTypes;
import org.gardevia.stickers.registry.ModEntityTypes;
import org.gardevia.stickers.registry.ModItems;
import org.gardevia.stickers.registry.ModSoundEffects;
import org.gardevia.stickers.registry.ModStickerCollections;
import org.gardevia.stickers.registry.ModStickerVariants;
import org.junit.jupiter.api.Test;

class StickerEntityTest {
	final ServerLevel level = TestHost.level();
	final ServerPlayer player = TestHost.player(level);

	/** A foil sticker of the suits collection, variant suits/clubs. */
	static ItemStack foilSticker() {
		ItemStack stack = StickerItem.fromVariant(TestHost.holder(ModStickerVariants.SUITS_CLUBS));
		stack.set(ModComponentTypes.FOIL, true);
		stack.set(ModComponentTypes.STICKER_COLLECTION, TestHost.holder(ModStickerCollections.SUITS));
		return stack;
	}

	InteractionResult use(ItemStack stack, Direction face, Vec3 point) {
		player.setItemInHand(InteractionHand.MAIN_HAND, stack);
		return stack.useOn(new UseOnContext(player, InteractionHand.MAIN_HAND, STONE, face, point));
	}

	StickerEntity place(ItemStack stack) {
		// Clicks the north face (z 0) near its centre and expects CONSUME, then takes the new
		// sticker to be the level's last entity.
		assertEquals(InteractionResult.CONSUME, use(stack, Direction.NORTH, new Vec3(0.47, 0.53 + 64, 0)));
		return (StickerEntity) level.entities.getLast();
	}

	@Test
	void placeSpawnsASnappedStickerFacingTheFace() {
		ItemStack stack = foilSticker();
		StickerEntity sticker = place(stack);
		// The hit point (0.47, 64.53) snaps to the face centre (0.5, 64.5), and z sits 0.03125 in
		// front of the north face at z 0.
		assertEquals(0.5, sticker.getX());
		assertEquals(64.5, sticker.getY());
		assertEquals(-0.03125, sticker.getZ());
		assertEquals(Direction.NORTH, sticker.getNearestViewDirection());
		assertEquals(TestHost.holder(ModStickerVariants.SUITS_CLUBS), sticker.getVariant());
		assertEquals(TestHost.holder(ModStickerCollections.SUITS), sticker.getCollection());
		assertTrue(sticker.isFoil());
		// level.sounds records the sounds played, so placing must have played the place sound.
		assertTrue(level.sounds.contains(ModSoundEffects.ENTITY_STICKER_PLACE));
		assertTrue(stack.isEmpty());

		// A stack with no variant still places, and the entity ends up with a variant.
		assertNotNull(place(new ItemStack(ModItems.STICKER)).getVariant(), "a random variant");
	}

	@Test
	void placeWhereTheStickerCannotStaySpawnsAndUsesNothing() {
		int entities = level.entities.size();
		ItemStack stack = foilSticker();
		// one side hangs over air
		assertEquals(InteractionResult.CONSUME, use(stack, Direction.UP, new Vec3(0.97, 65, 0.5)));
		// the point is inside a block
		level.setBlock(new BlockPos(0, 65, 0), Blocks.STONE.defaultBlockState(), 3);
		// Both refused attempts still report CONSUME, so a refusal shows only in the unchanged
		// entity count and stack size.
		assertEquals(InteractionResult.CONSUME, use(stack, Direction.UP, new Vec3(0.5, 65, 0.5)));
		assertEquals(entities, level.entities.size());
		assertEquals(1, stack.getCount());
		// A context with no player makes useOn return FAIL rather than CONSUME.
		assertEquals(InteractionResult.FAIL, stack.useOn(new UseOnContext(level, null, stack, STONE, Direction.UP, new Vec3(0.5, 65, 0.5))));
	}

	@Test
	void aTallStickerOnTheFloorIsAsLongAsItIsTall() {
		// 4 pixels wide and 16 tall; on the floor the height runs along z, which is why the box is
		// 1.0 long in z.
		var tall = Holder.direct(new StickerVariant(4, 16, Optional.empty()));
		// y 65.03125 is the same 0.03125 offset above the stone's top face; centred at z 0.6, the
		// 1.0-long sticker spans z 0.1 to 1.1 and passes the stone's edge at z 1.
		StickerEntity sticker = new StickerEntity(level, tall, new Vec3(0.5, 65.03125, 0.6), Direction.UP);
		assertEquals(1.0, sticker.getBoundingBox().maxZ - sticker.getBoundingBox().minZ);
		assertFalse(sticker.canStayAttached(), "its far end hangs over air");
	}

	@Test
	void aStickerPlacedOverAnotherIsStackedAboveIt() {
		// A second sticker at the same snapped spot gets index 1, one above the first.
		assertEquals(0, place(foilSticker()).getIndex());
		assertEquals(1, place(foilSticker()).getIndex());
	}

	@Test
	void eachInteractionTurnsItAnEighth() {
		StickerEntity sticker = place(foilSticker());
		// Eight turns bring the rotation back to 0, so the value wraps modulo 8.
		for (int turn = 1; turn <= 8; turn++) {
			player.interactOn(sticker, InteractionHand.MAIN_HAND);
			assertEquals(turn % 8, sticker.getRotation());
		}
		assertTrue(level.sounds.contains(ModSoundEffects.ENTITY_STICKER_ROTATE));
	}

	@Test
	void breakingDropsTheStickerForSurvivalPlayersOnly() {
		StickerEntity sticker = place(foilSticker());
		// The fresh player is not in creative, so breaking drops a stack equal to the one placed,
		// components included.
		player.attack(sticker);
		assertTrue(sticker.isRemoved());
		ItemStack drop = ((ItemEntity) level.entities.getLast()).getItem();
		assertTrue(ItemStack.matches(foilSticker(), drop));

		player.setGameMode(GameType.CREATIVE);
		sticker = place(foilSticker());
		player.attack(sticker);
		assertTrue(sticker.isRemoved());
		// In creative nothing is dropped, so the removed sticker is still the last entity in the
		// list.
		assertSame(sticker, level.entities.getLast());
	}

	@Test
	void itFallsOffOnceTheBlockBehindIsGone() {
		StickerEntity sticker = place(foilSticker());
		// With the stone in place the sticker survives 100 ticks; once the stone is air it must
		// come off within the next 100.
		for (int tick = 0; tick < 100; tick++) level.tick();
		assertFalse(sticker.isRemoved());
		level.setBlock(STONE, Blocks.AIR.defaultBlockState(), 3);
		for (int tick = 0; tick < 100; tick++) level.tick();
		assertTrue(sticker.isRemoved());
	}

	@Test
	void savedValuesComeBackInANewEntity() {
		StickerEntity sticker = place(foilSticker());
		sticker.setRotation((byte) 3);
		sticker.setIndex((byte) 2);
		// A new entity filled only from the saved tag, so facing, rotation, index, variant,
		// collection and foil must all round-trip through NBT.
		StickerEntity loaded = ModEntityTypes.STICKER.create(level);
		loaded.load(sticker.saveWithoutId(new CompoundTag()));
		assertEquals(sticker.getVariant(), loaded.getVariant());
		assertEquals(sticker.getCollection(), loaded.getCollection());
		assertEquals(Direction.NORTH, loaded.getNearestViewDirection());
		assertEquals(3, loaded.getRotation());
		assertEquals(2, loaded.getIndex());
		assertTrue(loaded.isFoil());
	}

	@Test
	void pickingGivesTheStackThatBreakingDrops() {
		StickerEntity sticker = place(foilSticker());
		ItemStack picked = sticker.getPickResult();
		player.attack(sticker);
		assertTrue(ItemStack.matches(((ItemEntity) level.entities.getLast()).getItem(), picked));
	}

	@Test
	void theClientCopyFacesTheSameWay() {
		StickerEntity sticker = place(foilSticker());
		// The client copy is rebuilt from the spawn packet alone, so the packet must carry the
		// facing and position.
		var packet = (ClientboundAddEntityPacket) sticker.getAddEntityPacket(new ServerEntity());
		StickerEntity copy = ModEntityTypes.STICKER.create(new Level(level.registryAccess(), true));
		copy.recreateFromPacket(packet);
		assertEquals(Direction.NORTH, copy.getNearestViewDirection());
		assertEquals(sticker.getZ(), copy.getZ());
	}
}

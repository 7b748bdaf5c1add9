/*
 * Registers the sticker entity type when the class loads and, on the client, ties that type to its
 * renderer. initClient relies on STICKER already being registered by the static initializer.
 */
package org.gardevia.stickers.registry;

import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

import org.gardevia.stickers.Stickers;
import org.gardevia.stickers.content.entity.StickerEntity;
import org.gardevia.stickers.content.renderer.entity.StickerRenderer;

public class ModEntityTypes {

    public static void init() {}

    public static void initClient() {
        // Client side only; STICKER is already set here, because the class's static fields are
        // initialized before any of its methods run.
        EntityRendererRegistry.register(STICKER, StickerRenderer::new);
    }

    /**
     * The hitbox is 0.5 wide with zero height. Clients track the entity within 10 chunks. An
     * update interval of Integer.MAX_VALUE means the server effectively sends no periodic position
     * updates after the spawn.
     */
    public static final EntityType<StickerEntity> STICKER = Registry.register(
            BuiltInRegistries.ENTITY_TYPE, Stickers.of("sticker"), EntityType.Builder
                    .<StickerEntity>of(StickerEntity::new, MobCategory.MISC)
                    .sized(0.5f, 0)
                    .clientTrackingRange(10)
                    .updateInterval(Integer.MAX_VALUE)
                    .build()
    );

}

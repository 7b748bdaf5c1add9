/*
 * Creates entity data serializers for variant and collection holders from their packet codecs, and
 * registers them with the vanilla serializer table so entities can sync these values.
 */
package org.gardevia.stickers.registry;

import net.minecraft.core.Holder;
import net.minecraft.network.syncher.EntityDataSerializer;
import net.minecraft.network.syncher.EntityDataSerializers;

import org.gardevia.stickers.content.sticker.StickerCollection;
import org.gardevia.stickers.content.sticker.StickerVariant;

public class ModTrackedData {

    /**
     * Both fields are already set when init runs, because class initialization comes first.
     * Serializers are identified by their registration index, so this order must be the same on
     * client and server.
     */
    public static void init() {
        EntityDataSerializers.registerSerializer(STICKER_VARIANT);
        EntityDataSerializers.registerSerializer(STICKER_COLLECTION);
    }

    public static final EntityDataSerializer<Holder<StickerVariant>> STICKER_VARIANT = EntityDataSerializer.forValueType(
            StickerVariant.ENTRY_PACKET_CODEC
    );

    public static final EntityDataSerializer<Holder<StickerCollection>> STICKER_COLLECTION = EntityDataSerializer.forValueType(
            StickerCollection.ENTRY_PACKET_CODEC
    );

}

/*
 * Registers the mod's sound events for opening packs and for placing, breaking and rotating
 * sticker entities when the class loads. init only triggers that loading.
 */
package org.gardevia.stickers.registry;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

import org.gardevia.stickers.Stickers;

public class ModSoundEffects {

    public static void init() {}

    public static final SoundEvent ITEM_STICKER_PACK_OPEN = register("item.sticker_pack.open");

    public static final SoundEvent ENTITY_STICKER_PLACE = register("entity.sticker.place");
    public static final SoundEvent ENTITY_STICKER_BREAK = register("entity.sticker.break");
    public static final SoundEvent ENTITY_STICKER_ROTATE = register("entity.sticker.rotate");

    public static SoundEvent register(String name) {
        ResourceLocation id = Stickers.of(name);
        // Variable-range events take their audible distance from the volume they are played at.
        // The same id names the event in the sound registry and in the sound definitions.
        return Registry.register(BuiltInRegistries.SOUND_EVENT, id, SoundEvent.createVariableRangeEvent(id));
    }

}

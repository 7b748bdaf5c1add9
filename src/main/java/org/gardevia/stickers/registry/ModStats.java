/*
 * Holds the namespaced id of the statistic that counts opened sticker packs.
 */
package org.gardevia.stickers.registry;

import net.minecraft.resources.ResourceLocation;

import org.gardevia.stickers.Stickers;

public class ModStats {

    public static final ResourceLocation OPEN_STICKER_PACK = Stickers.of("open_sticker_pack");

}

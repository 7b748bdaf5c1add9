/*
 * Carries a sticker variant holder from StickerItem.getTooltipImage to StickerTooltipComponent for
 * drawing.
 */
package org.gardevia.stickers.content.item;

import net.minecraft.core.Holder;
import net.minecraft.world.inventory.tooltip.TooltipComponent;

import org.gardevia.stickers.content.sticker.StickerVariant;

public record StickerTooltipData(
        Holder<StickerVariant> entry
) implements TooltipComponent { }

/*
 * Renders a sticker's image inside an item tooltip on the client. getComponent turns
 * StickerTooltipData from StickerItem.getTooltipImage into this component. The tooltip box is
 * sized from the variant's width and height, and the variant's sprite is drawn from the sticker
 * atlas.
 */
package org.gardevia.stickers.content.item;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.Holder;
import net.minecraft.world.inventory.tooltip.TooltipComponent;

import org.jetbrains.annotations.Nullable;
import org.gardevia.stickers.StickerAtlasHolder;
import org.gardevia.stickers.content.sticker.StickerVariant;

public record StickerTooltipComponent(StickerTooltipData data) implements ClientTooltipComponent {

    @Override
    public int getHeight() {
        // Three extra pixels are reserved below the image, which renderImage draws one pixel above
        // y.
        return data.entry().value().height() + 3;
    }

    @Override
    public int getWidth(Font textRenderer) {
        return data.entry().value().width();
    }

    @Override
    public void renderImage(Font textRenderer, int x, int y, GuiGraphics context) {
        Holder<StickerVariant> entry = data.entry();
        TextureAtlasSprite sprite = StickerAtlasHolder.INSTANCE.getSprite(entry);
        // With no sprite in the atlas nothing is drawn, but the size from getWidth and getHeight
        // is still reserved.
        if (sprite == null) return;

        StickerVariant variant = entry.value();
        context.blit(x, y-1, 0, variant.width(), variant.height(), sprite);
    }

    public static @Nullable ClientTooltipComponent getComponent(TooltipComponent rawData) {
        // Any other TooltipComponent type yields null.
        if (rawData instanceof StickerTooltipData data) {
            return new StickerTooltipComponent(data);
        }
        return null;
    }

}

/*
 * Mixes into the in-game HUD so that the extra tooltip lines which AdvancedTooltipAppender
 * components add to the highlighted item restart the item-name fade and are drawn above the name.
 * Both hooks rebuild the lines through getExtraTooltips, which passes each component found by
 * ExtraTooltipComponentHelper.parseComponents to its appendTooltip. The tick hook keeps the hash
 * of the last list in previousExtraTooltipHash. It compares against that hash each time the
 * wrapped equals call runs.
 */
package org.gardevia.stickers.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.llamalad7.mixinextras.sugar.Local;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FastColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

import org.gardevia.stickers.ExtraTooltipComponentHelper;
import org.gardevia.stickers.content.sticker.AdvancedTooltipAppender;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Gui.class)
public abstract class InGameHudMixin {

    /**
     * Hash of the extra tooltip list seen on the previous check; it starts at 0, so an item whose
     * list hashes to 0 is not reported as changed on the first tick.
     */
    @Unique
    public int previousExtraTooltipHash = 0;

    @Shadow private ItemStack lastToolHighlight;
    @Shadow public abstract Font getFont();

    // report the highlighted item as changed whenever its extra tooltips change, so the fade restarts
    @WrapOperation(
            method = "tick()V",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/network/chat/Component;equals(Ljava/lang/Object;)Z")
    )
    private boolean extendFadeForStickers(Component instance, Object object, Operation<Boolean> original) {
        // Lists are compared by hash, so they are compared by their lines' values. A changed list
        // whose hash happens to match the old one is not noticed.
        var extraTooltipHash = getExtraTooltips(this.lastToolHighlight).hashCode();
        if (this.previousExtraTooltipHash != extraTooltipHash) {
            // The hash is stored before returning, so on the next tick an unchanged list falls
            // through to the original comparison instead of restarting the fade again.
            this.previousExtraTooltipHash = extraTooltipHash;
            return false;
        }
        this.previousExtraTooltipHash = extraTooltipHash;
        return original.call(instance, object);
    }

    // draw the first extra tooltip line just above the selected item name
    @Inject(
            method = "renderSelectedItemName(Lnet/minecraft/client/gui/GuiGraphics;I)V",
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/client/gui/GuiGraphics;drawStringWithBackdrop(Lnet/minecraft/client/gui/Font;Lnet/minecraft/network/chat/Component;IIII)I"
            )
    )
    private void renderExtraStickerTooltips(GuiGraphics context, int unused, CallbackInfo ci,
            @Local(ordinal = 2) int y,
            @Local(ordinal = 3) int opacity
    ) {
        var extraTooltips = getExtraTooltips(this.lastToolHighlight);
        // Nothing is drawn when no component appends a line.
        if (extraTooltips.isEmpty()) return;

        // Only the first line is drawn; any further lines are ignored here.
        Component text = extraTooltips.getFirst();
        var renderer = this.getFont();
        int width = renderer.width(text);
        // Centers the line horizontally, e.g. a gui width of 480 and a text width of 100 give x =
        // 190.
        int x = (context.guiWidth() - width) / 2;
        // y is the name's captured position; moving it up by the font's line height plus 2 pixels
        // puts this line just above the name. Reassigning the local only changes this method's
        // copy.
        y -= renderer.lineHeight + 2;
        // Reuses the captured opacity as alpha over white, so the line fades together with the
        // name.
        context.drawStringWithBackdrop(renderer, text, x, y, width, FastColor.ARGB32.color(opacity, 0xFFFFFF));
    }

    @Unique
    private static <T extends AdvancedTooltipAppender<T>, R extends Holder<T>> List<Component> getExtraTooltips(ItemStack stack) {
        List<Component> tooltips = new ArrayList<>();
        ExtraTooltipComponentHelper.<R>parseComponents(stack, component -> {
            // Appenders get the empty tooltip context and the normal flag, so lines that depend on
            // world data or advanced tooltips see those defaults.
            component.value().appendTooltip(component, Item.TooltipContext.EMPTY, tooltips::add, TooltipFlag.NORMAL);
        });
        return tooltips;
    }
}

/*
 * Tooltip hook for registry-backed values. The implementer receives its own holder so it can read
 * its registry key.
 */
package org.gardevia.stickers.content.sticker;

import java.util.function.Consumer;

import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipProvider;

public interface AdvancedTooltipAppender<T> extends TooltipProvider {

    /**
     * This empty default satisfies `TooltipProvider`, so implementers only supply the holder-aware
     * method.
     */
    default void addToTooltip(Item.TooltipContext context, Consumer<Component> tooltip, TooltipFlag type) {
    }

    void appendTooltip(Holder<T> entry, Item.TooltipContext context, Consumer<Component> tooltip, TooltipFlag type);

}

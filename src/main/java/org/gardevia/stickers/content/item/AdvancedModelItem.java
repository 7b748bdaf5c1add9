package org.gardevia.stickers.content.item;

import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

/**
 * Lets an item choose its baked model from the contents of its stack.
 */
public interface AdvancedModelItem {

    ResourceLocation getModelPath(ItemStack stack);

    /**
     * Both implementations here return null from getModelPath when the stack has no collection;
     * there is no custom model then, and the item keeps its own.
     */
    default @Nullable BakedModel getCustomModel(ModelManager manager, ItemStack stack) {
        ResourceLocation path = this.getModelPath(stack);
        if (path == null) return null;
        return manager.getModel(ModelResourceLocation.inventory(path));
    }

}

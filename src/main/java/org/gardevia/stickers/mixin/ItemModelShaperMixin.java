/*
 * Hooks the client's per-stack model lookup at the very start of getItemModel and asks an
 * AdvancedModelItem for a model built from the stack. A non-null answer becomes the result and
 * vanilla's lookup is skipped; other items and null answers fall through unchanged.
 */
package org.gardevia.stickers.mixin;

import net.minecraft.client.renderer.ItemModelShaper;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.world.item.ItemStack;

import org.gardevia.stickers.content.item.AdvancedModelItem;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Lets an AdvancedModelItem pick its model from the stack; without a custom model the item's own
 * model is kept.
 */
@Mixin(ItemModelShaper.class)
public abstract class ItemModelShaperMixin {

    /**
     * Shadow of the shaper's own accessor, giving getCustomModel the ModelManager that holds the
     * baked models.
     */
    @Shadow public abstract ModelManager getModelManager();

    @Inject(
            method = "getItemModel(Lnet/minecraft/world/item/ItemStack;)Lnet/minecraft/client/resources/model/BakedModel;",
            at = @At("HEAD"),
            cancellable = true
    )
    private void getCustomStickerModel(ItemStack stack, CallbackInfoReturnable<BakedModel> cir) {
        if (stack.getItem() instanceof AdvancedModelItem item) {
            BakedModel model = item.getCustomModel(this.getModelManager(), stack);
            // On a cancellable HEAD injection, setting the return value cancels the original
            // method; leaving it unset lets vanilla run.
            if (model != null) cir.setReturnValue(model);
        }
    }
}

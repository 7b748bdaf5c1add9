/*
 * Runs inside ModelBakery's constructor, just before its first loadSpecialItemModelAndDependencies
 * call. It walks every model file the bakery has found, keeps those under models/item/sticker/ or
 * models/item/sticker_pack/, and loads each as an item model through the bakery's own loader. The
 * id passed on is the file id with the models/item/ prefix and the .json suffix cut off, which is
 * the form that loader takes.
 */
package org.gardevia.stickers.mixin;

import java.util.Map;

import net.minecraft.client.renderer.block.model.BlockModel;
import net.minecraft.client.resources.model.ModelBakery;
import net.minecraft.resources.ResourceLocation;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Loads the per-collection item models, which belong to no registered item id, before the
 * constructor resolves the parents of the loaded models.
 */
@Mixin(ModelBakery.class)
public abstract class ModelBakeryMixin {

    /**
     * Model files found in resource packs, keyed by file location including the models/ folder and
     * the .json ending.
     */
    @Shadow @Final private Map<ResourceLocation, BlockModel> modelResources;

    @Shadow protected abstract void loadItemModelAndDependencies(ResourceLocation id);

    @Inject(
            method = "<init>",
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/client/resources/model/ModelBakery;loadSpecialItemModelAndDependencies(Lnet/minecraft/client/resources/model/ModelResourceLocation;)V",
                    ordinal = 0
            )
    )
    private void loadCollectionModels(CallbackInfo ci) {
        // Only the keys are used; loading goes through the shadowed method, which does its own
        // reading and dependency loading.
        for (ResourceLocation file : this.modelResources.keySet()) {
            String path = file.getPath();
            // For example, stickers:models/item/sticker/expressive.json is loaded as stickers:sticker/expressive.
            if (path.startsWith("models/item/sticker/") || path.startsWith("models/item/sticker_pack/")) {
                this.loadItemModelAndDependencies(file.withPath(path.substring("models/item/".length(), path.length() - ".json".length())));
            }
        }
    }
}

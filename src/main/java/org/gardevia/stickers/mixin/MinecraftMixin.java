package org.gardevia.stickers.mixin;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureManager;

import org.gardevia.stickers.api.AtlasRegistryEvent;
import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Fires AtlasRegistryEvent while the client starts, once the TextureManager exists and before the
 * first resource reload, so atlas holders are registered as reload listeners in time.
 */
@Mixin(Minecraft.class)
public abstract class MinecraftMixin {

    @Shadow @Final private TextureManager textureManager;

    /**
     * Shift.AFTER places the call just after the constructor writes paintingTextures. If the call
     * moved past the first resource reload, the sticker atlas would miss that reload.
     */
    @Inject(
            method = "<init>",
            at = @At(value = "FIELD",
                    target = "Lnet/minecraft/client/Minecraft;paintingTextures:Lnet/minecraft/client/resources/PaintingTextureManager;",
                    opcode = Opcodes.PUTFIELD,
                    shift = At.Shift.AFTER
            )
    )
    private void registerStickerAtlas(CallbackInfo ci) {
        // Fires once for each Minecraft instance, with the manager that the rest of the client
        // uses.
        AtlasRegistryEvent.EVENT.invoker().register(this.textureManager);
    }
}

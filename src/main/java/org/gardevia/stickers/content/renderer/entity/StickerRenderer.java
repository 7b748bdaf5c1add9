/*
 * Draws a sticker entity on the client as one flat textured quad. The quad is sized from the
 * variant's width and height and uses the variant's sprite from the sticker atlas. `render`
 * orients the pose from the entity's pitch, yaw and eighth-turn rotation. It then draws the quad,
 * and draws it a second time with the glint render type when the entity is foil. `renderSticker`
 * computes the corners, depth and light. `renderSide` and `vertex` emit the four vertices.
 */
package org.gardevia.stickers.content.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.resources.ResourceLocation;

import org.joml.Vector3f;
import org.gardevia.stickers.StickerAtlasHolder;
import org.gardevia.stickers.content.entity.StickerEntity;
import org.gardevia.stickers.content.item.StickerItem;
import org.gardevia.stickers.content.sticker.StickerVariant;

@Environment(EnvType.CLIENT)
public class StickerRenderer extends EntityRenderer<StickerEntity> {

    /**
     * Depth step per stacking index, in blocks. For example, index 0 becomes 1 and the quad sits
     * at WALL_OFFSET − 0.000625. Index 2 sits at WALL_OFFSET − 0.001875, so stickers on the same
     * face do not z-fight.
     */
    public static final float SURFACE_OFFSET = 0.000625f;

    public StickerRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation getTextureLocation(StickerEntity entity) {
        return StickerAtlasHolder.INSTANCE.getSprite(entity.getVariant()).atlasLocation();
    }

    @Override public void render(StickerEntity entity, float yaw, float tickDelta, PoseStack matrices, MultiBufferSource vertices, int light) {
        StickerVariant variant = entity.getVariant().value();
        TextureAtlasSprite sprite = StickerAtlasHolder.INSTANCE.getSprite(entity.getVariant());
        // This returns before `pushPose`, so a missing sprite leaves the pose stack balanced and
        // draws nothing, not even the base render.
        if (sprite == null) return;

        matrices.pushPose();
        matrices.mulPose(Axis.XP.rotationDegrees(entity.getXRot()));
        matrices.mulPose(Axis.YP.rotationDegrees(180.0f - entity.getYRot()));
        // Rotation counts eighths of a turn. For example, a value of 3 gives 3 × 360 / 8 = 135
        // degrees about Z.
        matrices.mulPose(Axis.ZP.rotationDegrees(entity.getRotation() * 360 / 8.0f));

        VertexConsumer vertex = vertices.getBuffer(RenderType.entityCutoutNoCull(sprite.atlasLocation()));
        renderSticker(matrices, vertex, entity, sprite, variant.width(), variant.height());

        if (entity.isFoil()) {
            // The same geometry is submitted to the glint buffer so the foil shimmer lines up
            // exactly with the sticker.
            VertexConsumer glintVertex = vertices.getBuffer(RenderType.entityGlintDirect());
            renderSticker(matrices, glintVertex, entity, sprite, variant.width(), variant.height());
        }

        // The pop must come before `super.render` so the base renderer sees the untransformed
        // pose.
        matrices.popPose();
        super.render(entity, yaw, tickDelta, matrices, vertices, light);
    }

    /**
     * Width and height are in pixels, and `renderSide` divides them by 16 to get blocks. For the
     * default 8×8, x and y run from −4/16 to 4/16, centred on the entity.
     */
    protected void renderSticker(PoseStack matrices, VertexConsumer vertex, StickerEntity entity, TextureAtlasSprite sprite, int width, int height) {
        PoseStack.Pose entry = matrices.last();
        float x1 = -width / 2.0f;
        float y1 = -height / 2.0f;
        float x0 = x1 + width;
        float y0 = y1 + height;
        byte index = entity.getIndex();
        // This is a `byte` compound add. An index of 127 wraps to −128, which would flip the
        // offset to the other side of WALL_OFFSET.
        index += 1;
        Vector3f normal = entity.getNearestViewDirection().step();
        // Light is sampled at the entity's own block rather than taken from the `light` argument
        // passed to `render`.
        int cellLight = LevelRenderer.getLightColor(entity.level(), entity.blockPosition());
        // The full sprite is mapped, with U from 0 to 1 across x and V from 0 to 1 across y,
        // translated into the sprite's atlas coordinates.
        renderSide(vertex, entry, normal, x0, x1, y0, y1, StickerItem.WALL_OFFSET - SURFACE_OFFSET * index, sprite.getU(0.0f), sprite.getU(1.0f), sprite.getV(0.0f), sprite.getV(1.0f), cellLight);
    }

    /**
     * Emits the four corners in a fixed winding, with coordinates converted from pixels to blocks.
     * The render type disables culling, so the quad is visible from either side.
     */
    protected void renderSide(VertexConsumer vertex, PoseStack.Pose entry, Vector3f normal, float x0, float x1, float y0, float y1, float z, float u0, float u1, float v0, float v1, int light) {
        vertex(entry, vertex, x0 / 16, y1 / 16, z, u0, v1, light, normal);
        vertex(entry, vertex, x1 / 16, y1 / 16, z, u1, v1, light, normal);
        vertex(entry, vertex, x1 / 16, y0 / 16, z, u1, v0, light, normal);
        vertex(entry, vertex, x0 / 16, y0 / 16, z, u0, v0, light, normal);
    }

    protected void vertex(PoseStack.Pose matrix, VertexConsumer vertex, float x, float y, float z, float u, float v, int light, Vector3f normal) {
        // A colour of −1 is opaque white, leaving the texture untinted, and NO_OVERLAY disables
        // the damage tint.
        vertex.addVertex(matrix, x, y, z)
            .setColor(-1)
            .setUv(u, v)
            .setOverlay(OverlayTexture.NO_OVERLAY)
            .setLight(light)
            .setNormal(normal.x, normal.y, normal.z);
    }

    @Override protected boolean shouldShowName(StickerEntity entity) {
        return false;
    }

}

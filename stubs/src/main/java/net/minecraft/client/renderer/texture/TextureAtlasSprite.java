// Stand-in for Minecraft's TextureAtlasSprite.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

public record TextureAtlasSprite(ResourceLocation atlasLocation, ResourceLocation name) {

	/**
	 * Returns u unchanged, while Minecraft maps it into the sprite's area of the atlas.
	 */
	public float getU(float u) { return u; }
	public float getV(float v) { return v; }
}

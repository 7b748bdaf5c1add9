/*
 * Client texture atlas for sticker variants, registered as a Fabric client resource reload
 * listener so it rebuilds along with resource packs. register stores the single instance in
 * INSTANCE, which stays null until the atlas registry event fires. getSprite finds a variant's
 * sprite through the variant's registry key.
 */
package org.gardevia.stickers;

import net.fabricmc.fabric.api.resource.IdentifiableResourceReloadListener;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.TextureAtlasHolder;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;

import org.gardevia.stickers.content.sticker.StickerVariant;

public class StickerAtlasHolder extends TextureAtlasHolder implements IdentifiableResourceReloadListener {
	/**
	 * Set only by register; read it only after the atlas registry event has run.
	 */
	public static StickerAtlasHolder INSTANCE;

	public static void register(TextureManager manager) {
		ResourceManagerHelper.get(PackType.CLIENT_RESOURCES).registerReloadListener(INSTANCE = new StickerAtlasHolder(manager));
	}

	public static final ResourceLocation PATH = Stickers.of("stickers");
	public static final ResourceLocation TEXTURE_PATH = Stickers.of("textures/atlas/stickers.png");

	@Override
	public ResourceLocation getFabricId() {
		return Stickers.of("stickers");
	}

	public StickerAtlasHolder(TextureManager manager) {
		// TEXTURE_PATH is the atlas texture and PATH its atlas definition location, both under the
		// stickers namespace.
		super(manager, TEXTURE_PATH, PATH);
	}

	/**
	 * The key's location is looked up as the sprite name, so a variant with id a:b needs sprite
	 * a:b in this atlas; a holder with no key yields null.
	 */
	public TextureAtlasSprite getSprite(Holder<StickerVariant> entry) {
		return entry.unwrapKey()
				.map(key -> getSprite(key.location()))
				.orElse(null);
	}
}

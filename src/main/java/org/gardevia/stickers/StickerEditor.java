/*
 * Registers the sticker variant and collection codecs with Nautilus Studio as client-resource
 * schemas, each under its own resource folder.
 */
package org.gardevia.stickers;

import net.mehvahdjukaar.codecui.SchemaCodec;
import net.mehvahdjukaar.nautilus.NautilusStudioApi;
import net.mehvahdjukaar.nautilus.SchemaEditor;

import org.gardevia.stickers.content.sticker.StickerCollection;
import org.gardevia.stickers.content.sticker.StickerVariant;

public class StickerEditor {

	/**
	 * Touches Nautilus Studio classes, so it must run only when that mod is loaded; Stickers
	 * checks this first.
	 */
	public static void init() {
		NautilusStudioApi.register(
				"Stickers",
				"Sticker Variant",
				SchemaCodec.wrap(StickerVariant.CODEC),
				SchemaEditor.Side.CLIENT_RESOURCES,
				"stickers/sticker_variant"
		);
		NautilusStudioApi.register(
				"Stickers",
				"Sticker Collection",
				SchemaCodec.wrap(StickerCollection.CODEC),
				SchemaEditor.Side.CLIENT_RESOURCES,
				"stickers/sticker_collection"
		);
	}
}

// Stand-in for Minecraft's TextureAtlasHolder.
package net.minecraft.client.resources;

import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.minecraft.server.packs.resources.ResourceManager;

public abstract class TextureAtlasHolder implements PreparableReloadListener {
	private final ResourceLocation textureAtlasLocation;
	private final ResourceLocation atlasInfoLocation;
	private final TextureAtlasSprite missing;
	private final Map<ResourceLocation, TextureAtlasSprite> sprites = new HashMap<>();

	public TextureAtlasHolder(TextureManager textureManager, ResourceLocation textureAtlasLocation, ResourceLocation atlasInfoLocation) {
		this.textureAtlasLocation = textureAtlasLocation;
		this.atlasInfoLocation = atlasInfoLocation;
		missing = new TextureAtlasSprite(textureAtlasLocation, ResourceLocation.fromNamespaceAndPath("minecraft", "missingno"));
	}

	/**
	 * Runs at once on the given manager, while Minecraft's reload is staged and asynchronous.
	 */
	@Override
	public void reload(ResourceManager manager) {
		sprites.clear();
		manager.forEachJson("atlases", (id, json) -> {
			if (!id.equals(atlasInfoLocation)) return;
			// Every source is read as a directory, while Minecraft also handles other source
			// types, such as single files.
			for (JsonElement source : json.getAsJsonObject().getAsJsonArray("sources")) {
				String prefix = source.getAsJsonObject().has("prefix") ? source.getAsJsonObject().get("prefix").getAsString() : "";
				manager.listResources("textures/" + source.getAsJsonObject().get("source").getAsString(), ".png").keySet().forEach(texture -> {
					ResourceLocation name = texture.withPrefix(prefix);
					sprites.put(name, new TextureAtlasSprite(textureAtlasLocation, name));
				});
			}
		});
	}

	protected TextureAtlasSprite getSprite(ResourceLocation location) { return sprites.getOrDefault(location, missing); }
}

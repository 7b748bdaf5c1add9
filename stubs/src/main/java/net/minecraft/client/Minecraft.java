// Stand-in for Minecraft's client.
package net.minecraft.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.PaintingTextureManager;
import net.minecraft.locale.Language;
import net.minecraft.server.Bootstrap;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.resources.ResourceManager;

public class Minecraft {
	private final TextureManager textureManager;
	private final PaintingTextureManager paintingTextures;

	public Minecraft() {
		Bootstrap.bootStrap();
		FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
		textureManager = new TextureManager();
		paintingTextures = new PaintingTextureManager();
	}

	public TextureManager getTextureManager() { return textureManager; }

	public void reloadResourcePacks() {
		ResourceManager assets = new ResourceManager(PackType.CLIENT_RESOURCES);
		// Only en_us strings are loaded, and synchronously, while Minecraft reloads asynchronously
		// and returns a future.
		assets.forEachJson("lang", (id, json) -> {
			if (id.getPath().equals("en_us")) json.getAsJsonObject().asMap().forEach((key, text) -> Language.TRANSLATIONS.put(key, text.getAsString()));
		});
		ResourceManagerHelper.get(PackType.CLIENT_RESOURCES).listeners.forEach(listener -> listener.reload(assets));
	}
}

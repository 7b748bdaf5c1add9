// Stand-in for Minecraft's ResourceManager.
package net.minecraft.server.packs.resources;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.BiConsumer;
import java.util.stream.Stream;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;

public class ResourceManager {
	private final PackType type;

	public ResourceManager(PackType type) { this.type = type; }

	// Files under <pack type>/<namespace>/<folder>/, by namespace and their path in that folder without the suffix.
	public Map<ResourceLocation, Path> listResources(String folder, String suffix) {
		// Unlike Minecraft's listResources, whose ids keep the folder and suffix, ids here drop
		// both, so loot_table/a.json becomes namespace:a.
		Map<ResourceLocation, Path> found = new TreeMap<>(Comparator.comparing(ResourceLocation::toString));
		for (FabricLoader.Mod mod : FabricLoader.getInstance().mods) {
			Path base = mod.root().resolve(type.getDirectory());
			if (!Files.isDirectory(base)) continue;
			try (Stream<Path> namespaces = Files.list(base)) {
				for (Path namespace : namespaces.toList()) {
					Path dir = namespace.resolve(folder);
					if (!Files.isDirectory(dir)) continue;
					try (Stream<Path> files = Files.walk(dir)) {
						files.filter(file -> file.toString().endsWith(suffix)).forEach(file -> {
							String path = dir.relativize(file).toString().replace('\\', '/');
							String name = namespace.getFileName().toString().replace("/", "");
							found.put(ResourceLocation.fromNamespaceAndPath(name, path.substring(0, path.length() - suffix.length())), file);
						});
					}
				}
			} catch (IOException e) { throw new UncheckedIOException(e); }
		}
		return found;
	}

	// Reads each JSON file of a folder; a file that fails to read or to decode fails with its path.
	public void forEachJson(String folder, BiConsumer<ResourceLocation, JsonElement> action) {
		listResources(folder, ".json").forEach((id, file) -> {
			try {
				action.accept(id, JsonParser.parseString(Files.readString(file)));
			} catch (Exception e) { throw new IllegalStateException(file + ": " + e.getMessage(), e); }
		});
	}
}

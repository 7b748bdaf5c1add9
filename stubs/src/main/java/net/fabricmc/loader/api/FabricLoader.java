// Stand-in for Fabric Loader.
package net.fabricmc.loader.api;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class FabricLoader {
	private static FabricLoader instance;
	public final List<Mod> mods = new ArrayList<>();

	public record Mod(String id, Path root, JsonObject json) {}

	private FabricLoader() throws Exception {
		// Each fabric.mod.json on the class path counts as one mod, and dependencies are not
		// checked.
		for (URL url : Collections.list(FabricLoader.class.getClassLoader().getResources("fabric.mod.json"))) {
			URI uri = url.toURI();
			if (uri.getScheme().equals("jar")) {
				try {
					FileSystems.newFileSystem(uri, Map.of());
				} catch (FileSystemAlreadyExistsException ignored)  {}
			}
			Path file = Path.of(uri);
			JsonObject json = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
			mods.add(new Mod(json.get("id").getAsString(), file.getParent(), json));
		}
	}

	public static FabricLoader getInstance() {
		if (instance == null) {
			try {
				instance = new FabricLoader();
			} catch (Exception e) { throw new IllegalStateException("could not read the mods", e); }
		}
		return instance;
	}

	public boolean isModLoaded(String id) { return mods.stream().anyMatch(mod -> mod.id().equals(id)); }

	public <T> List<T> getEntrypoints(String key, Class<T> type) {
		List<T> entrypoints = new ArrayList<>();
		for (Mod mod : mods) {
			JsonObject declared = mod.json().getAsJsonObject("entrypoints");
			if (declared == null || !declared.has(key)) continue;
			declared.getAsJsonArray(key).forEach(name -> {
				try {
					// Only no-argument constructors of named classes are used, while Fabric also
					// accepts method and field references.
					entrypoints.add(type.cast(Class.forName(name.getAsString()).getConstructor().newInstance()));
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException("could not create entrypoint " + name, e);
				}
			});
		}
		return entrypoints;
	}
}

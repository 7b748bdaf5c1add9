// Stand-in for Minecraft's ResourceLocation.
package net.minecraft.resources;

public record ResourceLocation(String getNamespace, String getPath) {

	public static ResourceLocation fromNamespaceAndPath(String namespace, String path) {
		ResourceLocation id = tryBuild(namespace, path);
		// Throws IllegalArgumentException, where Minecraft throws ResourceLocationException; parse
		// below does the same.
		if (id == null) throw new IllegalArgumentException("invalid id " + namespace + ":" + path);
		return id;
	}

	public static ResourceLocation tryBuild(String namespace, String path) {
		return namespace.matches("[a-z0-9_.-]*") && path.matches("[a-z0-9_./-]*") ? new ResourceLocation(namespace, path) : null;
	}

	public static ResourceLocation tryParse(String id) {
		int colon = id.indexOf(':');
		return colon < 0 ? tryBuild("minecraft", id) : tryBuild(id.substring(0, colon), id.substring(colon + 1));
	}

	public static ResourceLocation parse(String id) {
		ResourceLocation location = tryParse(id);
		if (location == null) throw new IllegalArgumentException("invalid id " + id);
		return location;
	}

	public ResourceLocation withPath(String path) { return fromNamespaceAndPath(getNamespace, path); }
	public ResourceLocation withPrefix(String prefix) { return withPath(prefix + getPath); }
	public String toLanguageKey(String type) { return type + "." + getNamespace + "." + getPath; }

	@Override
	public String toString() { return getNamespace + ":" + getPath; }
}

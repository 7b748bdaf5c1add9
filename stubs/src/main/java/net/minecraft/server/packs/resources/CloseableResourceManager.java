// Stand-in for Minecraft's CloseableResourceManager.
package net.minecraft.server.packs.resources;

import net.minecraft.server.packs.PackType;

public class CloseableResourceManager extends ResourceManager {
	public CloseableResourceManager(PackType type) { super(type); }
}

// Stand-in for Minecraft's PaintingTextureManager.
package net.minecraft.client.resources;

public class PaintingTextureManager {
}

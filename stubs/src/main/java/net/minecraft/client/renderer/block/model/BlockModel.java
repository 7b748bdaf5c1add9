// Stand-in for Minecraft's BlockModel.
package net.minecraft.client.renderer.block.model;

public class BlockModel {
}

// Stand-in for Minecraft's ModelBakery, the target of a mixin.
package net.minecraft.client.resources.model;

public class ModelBakery {
}

// Stand-in for Minecraft's ItemModelShaper, the target of a mixin.
package net.minecraft.client.renderer;

public class ItemModelShaper {
}

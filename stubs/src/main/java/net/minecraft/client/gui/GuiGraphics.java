// Stand-in for Minecraft's GuiGraphics.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.network.chat.Component;

public class GuiGraphics {
	public final List<Blit> blits = new ArrayList<>();
	private final int guiWidth;

	public record Blit(TextureAtlasSprite sprite, int x, int y, int width, int height) {}
	public GuiGraphics(int guiWidth) { this.guiWidth = guiWidth; }
	public int guiWidth() { return guiWidth; }

	public void blit(int x, int y, int blitOffset, int width, int height, TextureAtlasSprite sprite) {
		blits.add(new Blit(sprite, x, y, width, height));
	}

	/**
	 * Draws nothing, while Minecraft draws the text over a backdrop.
	 */
	public int drawStringWithBackdrop(Font font, Component text, int x, int y, int width, int color) { return x + width; }
}

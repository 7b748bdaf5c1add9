// Stand-in for Minecraft's MutableComponent.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public record MutableComponent(String text, boolean translatable, ChatFormatting color) implements Component {

	/**
	 * Returns a restyled copy here, unlike Minecraft, which restyles this component and returns
	 * it.
	 */
	public MutableComponent withStyle(ChatFormatting format) { return new MutableComponent(text, translatable, format); }
	public String getString() { return translatable ? Language.TRANSLATIONS.getOrDefault(text, text) : text; }
}

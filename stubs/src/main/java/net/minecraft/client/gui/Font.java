// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.client.gui;

/** The game font: every character is 6 pixels wide, a line is 9 high. */
public class Font {
	public final int lineHeight = 9;

	public int width(String text) {
		return text.length() * 6;
	}

	/** The longest start of the text that fits in the width. */
	public String plainSubstrByWidth(String text, int maxWidth) {
		int length = 0;
		while (length < text.length() && width(text.substring(0, length + 1)) <= maxWidth)
			length++;
		return text.substring(0, length);
	}
}

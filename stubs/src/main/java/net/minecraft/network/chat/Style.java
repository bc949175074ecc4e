// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.network.chat;

/** How a text is shown: only its colour here. */
public record Style(Integer color) {
	public static final Style EMPTY = new Style(null);

	public Style withColor(int rgb) {
		return new Style(rgb);
	}
}

// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.util;

/** Colours packed in an int. */
public class FastColor {
	public static class ARGB32 {
		/** The colour with its alpha byte set to 255. */
		public static int opaque(int color) {
			return color | 0xFF000000;
		}
	}
}

// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.core;

/** A 16x16x16 section of the world, by section coordinates (block coordinate >> 4), packed in a long. */
public class SectionPos {
	public static long asLong(int x, int y, int z) {
		return ((long) (x & 0x3FFFFF) << 42) | ((long) (y & 0xFFFFF)) | ((long) (z & 0x3FFFFF) << 20);
	}

	public static int x(long packed) {
		return (int) (packed << 0 >> 42);
	}

	public static int y(long packed) {
		return (int) (packed << 44 >> 44);
	}

	public static int z(long packed) {
		return (int) (packed << 22 >> 42);
	}
}

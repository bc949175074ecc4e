// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.Level;

/** A level's chunks: which are loaded, and the loaded ones. */
public class ChunkSource {
	private final Level level;

	public ChunkSource(Level level) {
		this.level = level;
	}

	public boolean hasChunk(int x, int z) {
		return level.hasChunk(x, z);
	}
}

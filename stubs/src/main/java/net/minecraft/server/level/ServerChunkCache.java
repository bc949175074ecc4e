// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.server.level;

import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.chunk.ChunkSource;

/** A server level's chunks and the generator that makes them. */
public class ServerChunkCache extends ChunkSource {
	private final ChunkGenerator generator;

	public ServerChunkCache(ServerLevel level, ChunkGenerator generator) {
		super(level);
		this.generator = generator;
	}

	public ChunkGenerator getGenerator() {
		return generator;
	}
}

// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.neoforged.neoforge.event.level;

import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.chunk.ChunkAccess;

public abstract class ChunkEvent extends LevelEvent {
	private final ChunkAccess chunk;

	protected ChunkEvent(ChunkAccess chunk, LevelAccessor level) {
		super(level);
		this.chunk = chunk;
	}

	public ChunkAccess getChunk() {
		return chunk;
	}

	/** Posted when a chunk is loaded into a level; newChunk tells whether it was just generated. */
	public static class Load extends ChunkEvent {
		private final boolean newChunk;

		public Load(ChunkAccess chunk, LevelAccessor level, boolean newChunk) {
			super(chunk, level);
			this.newChunk = newChunk;
		}

		public boolean isNewChunk() {
			return newChunk;
		}
	}
}

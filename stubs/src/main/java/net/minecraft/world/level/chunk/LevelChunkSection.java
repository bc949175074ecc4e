// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.level.chunk;

import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/** A 16x16x16 section of a loaded chunk, read through the chunk. */
public class LevelChunkSection {
	private final LevelChunk chunk;
	private final int sectionY;

	LevelChunkSection(LevelChunk chunk, int sectionY) {
		this.chunk = chunk;
		this.sectionY = sectionY;
	}

	/** The state at local coordinates (0..15 each). */
	public BlockState getBlockState(int x, int y, int z) {
		return chunk.getBlockState(new BlockPos(chunk.getPos().getMinBlockX() + (x & 15), (sectionY << 4) + (y & 15), chunk.getPos().getMinBlockZ() + (z & 15)));
	}

	/** Whether any block of the section matches (the game asks its palette; here the section's states are checked). */
	public boolean maybeHas(Predicate<BlockState> predicate) {
		return chunk.getLevel().anyBlockInSection(chunk.getPos(), sectionY, predicate);
	}
}

// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.pools.StructurePoolElement;

/** A placed jigsaw element (a village house, farm, street...). */
public class PoolElementStructurePiece extends StructurePiece {
	protected final StructurePoolElement element;
	protected BlockPos position;

	public PoolElementStructurePiece(StructurePoolElement element, BlockPos position, BoundingBox boundingBox) {
		super(boundingBox);
		this.element = element;
		this.position = position;
	}

	public StructurePoolElement getElement() {
		return element;
	}

	/** Places the element's blocks that fall inside the chunk's box. */
	public void postProcess(WorldGenLevel level, StructureManager structureManager, ChunkGenerator generator, RandomSource random, BoundingBox box, ChunkPos chunkPos, BlockPos pivot) {
		this.element.place(level, this.position, box);
	}
}

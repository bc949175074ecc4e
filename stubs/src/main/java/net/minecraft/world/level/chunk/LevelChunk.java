// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.level.chunk;

import java.util.Set;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A loaded chunk of a level. Its blocks are the level's own (the level keeps the block states): the chunk and its
 * sections read and write through the level.
 */
public class LevelChunk extends ChunkAccess {
	private final Level level;

	public LevelChunk(Level level, ChunkPos pos) {
		super(pos, level.getMinBuildHeight(), level.getMaxBuildHeight() - level.getMinBuildHeight());
		this.level = level;
	}

	public Level getLevel() {
		return level;
	}

	@Override
	public BlockState getBlockState(BlockPos pos) {
		return level.getBlockState(pos);
	}

	/** The level's height of the column at local (x, z). */
	@Override
	public int getHeight(net.minecraft.world.level.levelgen.Heightmap.Types type, int localX, int localZ) {
		return level.getHeight(type, getPos().getMinBlockX() + (localX & 15), getPos().getMinBlockZ() + (localZ & 15));
	}

	/** The 16-block-high sections of the chunk, bottom first. */
	public LevelChunkSection[] getSections() {
		int count = (getMaxBuildHeight() - getMinBuildHeight()) >> 4;
		LevelChunkSection[] sections = new LevelChunkSection[count];
		for (int i = 0; i < count; i++)
			sections[i] = new LevelChunkSection(this, (getMinBuildHeight() >> 4) + i);
		return sections;
	}

	/** The level's biome of the 4x4x4 cell. */
	@Override
	public net.minecraft.core.Holder<net.minecraft.world.level.biome.Biome> getNoiseBiome(int quartX, int quartY, int quartZ) {
		return level.getNoiseBiome(quartX, quartY, quartZ);
	}

	/** The level keeps the chunk's biomes: it fills the cells (see Level.fillBiomesFromNoise). */
	@Override
	public void fillBiomesFromNoise(net.minecraft.world.level.biome.BiomeResolver resolver, net.minecraft.world.level.biome.Climate.Sampler sampler) {
		level.fillBiomesFromNoise(getPos(), resolver, sampler);
	}

	@Override
	public Set<BlockPos> getBlockEntitiesPos() {
		return level.blockEntityPositionsIn(getPos());
	}
}

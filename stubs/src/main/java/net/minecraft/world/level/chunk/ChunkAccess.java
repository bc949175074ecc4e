// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.level.chunk;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeResolver;
import net.minecraft.world.level.biome.Climate;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;

/** A 16x16 column of blocks being generated: block states by position and its biomes. */
public class ChunkAccess {
	private final ChunkPos pos;
	private final int minBuildHeight;
	private final int height;
	private final Map<BlockPos, BlockState> states = new HashMap<>();
	private BiomeResolver biomes;
	private Climate.Sampler sampler;

	public ChunkAccess(ChunkPos pos, int minBuildHeight, int height) {
		this.pos = pos;
		this.minBuildHeight = minBuildHeight;
		this.height = height;
	}

	public ChunkPos getPos() {
		return pos;
	}

	public int getMinBuildHeight() {
		return minBuildHeight;
	}

	public int getMaxBuildHeight() {
		return minBuildHeight + height;
	}

	public BlockState getBlockState(BlockPos pos) {
		BlockState state = states.get(pos.immutable());
		return state == null ? Blocks.AIR.defaultBlockState() : state;
	}

	/** One above the highest non-air block of the column at local (x, z), or the bottom. */
	public int getHeight(Heightmap.Types type, int localX, int localZ) {
		int x = pos.getMinBlockX() + (localX & 15);
		int z = pos.getMinBlockZ() + (localZ & 15);
		for (int y = getMaxBuildHeight() - 1; y >= minBuildHeight; y--) {
			if (!getBlockState(new BlockPos(x, y, z)).isAir())
				return y + 1;
		}
		return minBuildHeight;
	}

	public void fillBiomesFromNoise(BiomeResolver resolver, Climate.Sampler sampler) {
		this.biomes = resolver;
		this.sampler = sampler;
	}

	/** Positions of the chunk's block entities (a chunk being generated has none here). */
	public java.util.Set<BlockPos> getBlockEntitiesPos() {
		return java.util.Set.of();
	}

	public Holder<Biome> getNoiseBiome(int quartX, int quartY, int quartZ) {
		return biomes.getNoiseBiome(quartX, quartY, quartZ, sampler);
	}
}

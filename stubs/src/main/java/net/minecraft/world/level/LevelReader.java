// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

/** Reads blocks and light. Sky light is 15 where nothing above blocks the sky; block light falls off by one a block. */
public interface LevelReader extends BlockAndTintGetter {
	boolean isClientSide();

	int getBrightness(LightLayer layer, BlockPos pos);

	int getSkyDarken();

	default int getRawBrightness(BlockPos pos, int amount) {
		return Math.max(getBrightness(LightLayer.SKY, pos) - amount, getBrightness(LightLayer.BLOCK, pos));
	}

	default int getMaxLocalRawBrightness(BlockPos pos) {
		return getRawBrightness(pos, getSkyDarken());
	}

	default boolean canSeeSky(BlockPos pos) {
		return getBrightness(LightLayer.SKY, pos) >= getMaxLightLevel();
	}

	default boolean isAreaLoaded(BlockPos center, int range) {
		return true;
	}

	default boolean hasChunkAt(BlockPos pos) {
		return true;
	}

	default boolean isLoaded(BlockPos pos) {
		return true;
	}

	net.minecraft.core.Holder<net.minecraft.world.level.biome.Biome> getBiome(BlockPos pos);
}

// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.levelgen.Heightmap;

/** A level as world generation sees it. */
public interface WorldGenLevel extends ServerLevelAccessor {
	/** One above the highest non-air block of the column, or the bottom of the world. */
	default int getHeight(Heightmap.Types type, int x, int z) {
		for (int y = getMaxBuildHeight() - 1; y >= getMinBuildHeight(); y--) {
			if (!getBlockState(new BlockPos(x, y, z)).isAir())
				return y + 1;
		}
		return getMinBuildHeight();
	}
}

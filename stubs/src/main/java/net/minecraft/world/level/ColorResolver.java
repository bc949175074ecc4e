// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.level;

import net.minecraft.world.level.biome.Biome;

/** Gives the tint a biome has at a column (grass, foliage, water). */
@FunctionalInterface
public interface ColorResolver {
	int getColor(Biome biome, double x, double z);
}

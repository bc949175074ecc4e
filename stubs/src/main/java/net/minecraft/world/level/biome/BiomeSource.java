// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.level.biome;

/** Where a chunk generator takes its biomes from. */
public abstract class BiomeSource implements BiomeResolver {
}

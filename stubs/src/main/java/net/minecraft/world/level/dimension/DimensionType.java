// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.level.dimension;

/** A dimension type: its lowest block and its height. */
public record DimensionType(int minY, int height) {
}

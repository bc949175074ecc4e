// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.level;

/** Something that holds block states by position and that block tints are computed in (a level, or a section being drawn). */
public interface BlockAndTintGetter extends BlockGetter {
	/** The tint the resolver gives at the position, averaged over the biomes around it. */
	int getBlockTint(net.minecraft.core.BlockPos pos, ColorResolver colorResolver);
}

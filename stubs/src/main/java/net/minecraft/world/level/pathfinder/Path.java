// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.level.pathfinder;

import net.minecraft.core.BlockPos;

/** A way to a target (the stand-in's navigation goes straight, so a path is its target). */
public class Path {
	private final BlockPos target;

	public Path(BlockPos target) {
		this.target = target;
	}
}

// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.level.block;

/** A tree's sapling: a plant on soil (the stand-in grows no tree from it). */
public class SaplingBlock extends BushBlock {
	public SaplingBlock(Properties properties) {
		super(properties);
	}
}

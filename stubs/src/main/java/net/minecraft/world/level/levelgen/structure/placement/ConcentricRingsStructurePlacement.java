// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.level.levelgen.structure.placement;

/** Structures in rings around the origin (strongholds: distance 32, spread 3, count 128). */
public class ConcentricRingsStructurePlacement extends StructurePlacement {
	private final int distance;
	private final int spread;
	private final int count;

	public ConcentricRingsStructurePlacement(int distance, int spread, int count) {
		this.distance = distance;
		this.spread = spread;
		this.count = count;
	}

	public int distance() {
		return distance;
	}

	public int spread() {
		return spread;
	}

	public int count() {
		return count;
	}
}

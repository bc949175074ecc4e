// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.level.chunk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CompletableFuture;
import net.minecraft.core.Holder;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.levelgen.structure.StructureSet;
import net.minecraft.world.level.levelgen.structure.placement.ConcentricRingsStructurePlacement;

/** Where a world's ring-placed structures go, worked out once from the world seed. */
public class ChunkGeneratorStructureState {
	private final long seed;
	private final List<Holder<StructureSet>> possibleStructureSets;
	private final Map<ConcentricRingsStructurePlacement, CompletableFuture<List<ChunkPos>>> ringPositions = new HashMap<>();
	private boolean hasGeneratedPositions;

	public ChunkGeneratorStructureState(long seed, List<Holder<StructureSet>> possibleStructureSets) {
		this.seed = seed;
		this.possibleStructureSets = List.copyOf(possibleStructureSets);
	}

	public void ensureStructuresGenerated() {
		if (hasGeneratedPositions)
			return;
		for (Holder<StructureSet> set : possibleStructureSets) {
			if (set.value().placement() instanceof ConcentricRingsStructurePlacement rings)
				ringPositions.put(rings, this.generateRingPositions(set, rings));
		}
		hasGeneratedPositions = true;
	}

	public List<ChunkPos> getRingPositionsFor(ConcentricRingsStructurePlacement placement) {
		this.ensureStructuresGenerated();
		CompletableFuture<List<ChunkPos>> future = ringPositions.get(placement);
		return future == null ? null : future.join();
	}

	/** count positions in rings: the first ring holds spread of them, each further ring more. */
	private CompletableFuture<List<ChunkPos>> generateRingPositions(Holder<StructureSet> structureSet, ConcentricRingsStructurePlacement placement) {
		int distance = placement.distance();
		int count = placement.count();
		int spread = placement.spread();
		Random random = new Random(seed);
		List<ChunkPos> positions = new ArrayList<>();
		double angle = random.nextDouble() * Math.PI * 2.0D;
		int inRing = 0;
		int ring = 0;
		for (int i = 0; i < count; i++) {
			double radius = 4 * distance + distance * ring * 6 + (random.nextDouble() - 0.5D) * distance * 2.5D;
			// The game moves each ring point to a nearby preferred biome found through the biome
			// source, but this stub keeps the raw ring point.
			positions.add(new ChunkPos((int) Math.round(Math.cos(angle) * radius), (int) Math.round(Math.sin(angle) * radius)));
			angle += Math.PI * 2.0D / spread;
			if (++inRing == spread) {
				ring++;
				inRing = 0;
				spread += 2 * spread / (ring + 1);
				spread = Math.max(1, Math.min(spread, count - i - 1));
				angle += random.nextDouble() * Math.PI * 2.0D;
			}
		}
		// The game fills these futures asynchronously, but here each one is already complete, so
		// the join in getRingPositionsFor never waits.
		return CompletableFuture.completedFuture(positions);
	}
}

// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;

/** The spawn rules of entity types: placement type, heightmap and the predicate that decides. */
public class SpawnPlacements {
	private static final Map<EntityType<?>, Data> DATA_BY_TYPE = new HashMap<>();

	public record Data(SpawnPlacementType placement, Heightmap.Types heightmap, SpawnPredicate<?> predicate) {
	}

	@FunctionalInterface
	public interface SpawnPredicate<T extends Entity> {
		boolean test(EntityType<T> type, ServerLevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random);
	}

	public static <T extends Entity> void register(EntityType<T> type, SpawnPlacementType placement, Heightmap.Types heightmap, SpawnPredicate<T> predicate) {
		DATA_BY_TYPE.put(type, new Data(placement, heightmap, predicate));
	}

	public static boolean hasPlacement(EntityType<?> type) {
		return DATA_BY_TYPE.containsKey(type);
	}

	@SuppressWarnings("unchecked")
	public static <T extends Entity> SpawnPredicate<T> getPredicate(EntityType<T> type) {
		return (SpawnPredicate<T>) DATA_BY_TYPE.get(type).predicate();
	}
}

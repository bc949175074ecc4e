// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.level.levelgen;

import java.util.List;
import java.util.Set;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Surface rules: which block the surface gets at a place. A rule answers a block state, or null
 * when it does not apply there.
 */
public class SurfaceRules {
	/** The place a rule is asked about: its biome, and whether it is the top block of the ground. */
	public record Context(ResourceKey<Biome> biome, boolean onFloor) {
	}

	public interface ConditionSource {
		boolean test(Context context);
	}

	public interface RuleSource {
		BlockState tryApply(Context context);
	}

	public static final ConditionSource ON_FLOOR = Context::onFloor;

	@SafeVarargs
	public static ConditionSource isBiome(ResourceKey<Biome>... biomes) {
		Set<ResourceKey<Biome>> set = Set.of(biomes);
		return context -> set.contains(context.biome());
	}

	public static RuleSource ifTrue(ConditionSource condition, RuleSource rule) {
		return context -> condition.test(context) ? rule.tryApply(context) : null;
	}

	public static RuleSource state(BlockState state) {
		return context -> state;
	}

	/** The first rule that applies. */
	public static RuleSource sequence(RuleSource... rules) {
		List<RuleSource> list = List.of(rules);
		return context -> {
			for (RuleSource rule : list) {
				BlockState state = rule.tryApply(context);
				if (state != null)
					return state;
			}
			return null;
		};
	}
}

// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.level.biome;

import java.util.List;
import java.util.Map;

/** Climate: a point of (temperature, depth) per position, and the biome whose parameters lie nearest. */
public class Climate {
	/** The climate sampled at a position. */
	public record TargetPoint(long temperature, long depth) {
	}

	/** Where a biome sits in climate space. */
	public record ParameterPoint(long temperature, long depth) {
		long distance(TargetPoint target) {
			long t = temperature - target.temperature();
			long d = depth - target.depth();
			return t * t + d * d;
		}
	}

	/** The biomes by their climate parameters; a target picks the nearest. */
	public static class ParameterList<T> {
		private final List<Map.Entry<ParameterPoint, T>> values;

		public ParameterList(List<Map.Entry<ParameterPoint, T>> values) {
			this.values = List.copyOf(values);
		}

		public T findValue(TargetPoint target) {
			Map.Entry<ParameterPoint, T> best = null;
			for (Map.Entry<ParameterPoint, T> entry : values) {
				if (best == null || entry.getKey().distance(target) < best.getKey().distance(target))
					best = entry;
			}
			return best == null ? null : best.getValue();
		}
	}

	/** Samples the climate at a position given in quarter-block (biome) coordinates. */
	public interface Sampler {
		TargetPoint sample(int quartX, int quartY, int quartZ);
	}
}

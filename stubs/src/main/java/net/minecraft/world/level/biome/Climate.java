// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.level.biome;

import com.mojang.datafixers.util.Pair;
import java.util.List;

/** Climate: six values per position, and the biome whose parameter ranges lie nearest (values times 10000 as longs). */
public class Climate {
	public static long quantizeCoord(float coord) {
		return (long) (coord * 10000.0F);
	}

	public static ParameterPoint parameters(Parameter temperature, Parameter humidity, Parameter continentalness, Parameter erosion, Parameter depth, Parameter weirdness, float offset) {
		return new ParameterPoint(temperature, humidity, continentalness, erosion, depth, weirdness, quantizeCoord(offset));
	}

	/** A range of one climate value. */
	public record Parameter(long min, long max) {
		public static Parameter point(float value) {
			return span(value, value);
		}

		public static Parameter span(float min, float max) {
			return new Parameter(quantizeCoord(min), quantizeCoord(max));
		}

		/** How far the value lies outside the range (0 inside). */
		public long distance(long value) {
			return Math.max(0L, Math.max(value - max, min - value));
		}
	}

	/** The climate sampled at a position. */
	public record TargetPoint(long temperature, long humidity, long continentalness, long erosion, long depth, long weirdness) {
	}

	/** Where a biome sits in climate space. */
	public record ParameterPoint(Parameter temperature, Parameter humidity, Parameter continentalness, Parameter erosion, Parameter depth, Parameter weirdness, long offset) {
		/** The sum of the squared distances of each value from its range, and of the offset. */
		long fitness(TargetPoint target) {
			long t = temperature.distance(target.temperature()), h = humidity.distance(target.humidity()), c = continentalness.distance(target.continentalness());
			long e = erosion.distance(target.erosion()), d = depth.distance(target.depth()), w = weirdness.distance(target.weirdness());
			return t * t + h * h + c * c + e * e + d * d + w * w + offset * offset;
		}
	}

	/**
	 * The biomes by their climate parameters; a target picks the best fitting. Of equally fitting entries the one added
	 * last wins (the game's tree search settles such ties by its own order; here a biome added over the vanilla ones shows).
	 */
	public static class ParameterList<T> {
		private final List<Pair<ParameterPoint, T>> values;

		public ParameterList(List<Pair<ParameterPoint, T>> values) {
			this.values = List.copyOf(values);
		}

		public List<Pair<ParameterPoint, T>> values() {
			return values;
		}

		public T findValue(TargetPoint target) {
			Pair<ParameterPoint, T> best = null;
			long bestFitness = Long.MAX_VALUE;
			for (Pair<ParameterPoint, T> entry : values) {
				long fitness = entry.getFirst().fitness(target);
				if (fitness <= bestFitness) {
					best = entry;
					bestFitness = fitness;
				}
			}
			return best == null ? null : best.getSecond();
		}
	}

	/** Samples the climate at a position given in quarter-block (biome) coordinates. */
	public interface Sampler {
		TargetPoint sample(int quartX, int quartY, int quartZ);
	}
}

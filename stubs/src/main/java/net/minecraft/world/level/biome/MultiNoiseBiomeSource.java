// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.level.biome;

import net.minecraft.core.Holder;

/** Picks, at each position, the biome whose climate parameters are nearest the sampled climate. */
public class MultiNoiseBiomeSource extends BiomeSource {
	private final Climate.ParameterList<Holder<Biome>> parameters;

	private MultiNoiseBiomeSource(Climate.ParameterList<Holder<Biome>> parameters) {
		this.parameters = parameters;
	}

	public static MultiNoiseBiomeSource createFromList(Climate.ParameterList<Holder<Biome>> parameters) {
		return new MultiNoiseBiomeSource(parameters);
	}

	/** Private in the game; public through an access transformer (the mod's META-INF/accesstransformer.cfg). */
	public Climate.ParameterList<Holder<Biome>> parameters() {
		return parameters;
	}

	@Override
	public Holder<Biome> getNoiseBiome(int quartX, int quartY, int quartZ, Climate.Sampler sampler) {
		return this.parameters.findValue(sampler.sample(quartX, quartY, quartZ));
	}
}

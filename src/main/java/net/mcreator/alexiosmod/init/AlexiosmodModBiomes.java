/*
 * Adds the mod's autumn biome and ice caves to overworld multi-noise generation and puts their
 * ground blocks ahead of the existing surface rules. When the server is about to start,
 * onServerAboutToStart copies each overworld stem's climate list, appends a climate point for each
 * biome and swaps in a new biome source built from the longer list. In the same pass it tells
 * every stem's noise settings their dimension type, for settings that implement
 * AlexiosmodModNoiseGeneratorSettings. adaptSurfaceRule is the other entry point: for an overworld
 * dimension type it wraps the given rules, for any other it returns them unchanged.
 */
package net.mcreator.alexiosmod.init;

import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Climate;
import net.minecraft.world.level.biome.MultiNoiseBiomeSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.dimension.BuiltinDimensionTypes;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.dimension.LevelStem;
import net.minecraft.world.level.levelgen.NoiseBasedChunkGenerator;
import net.minecraft.world.level.levelgen.SurfaceRules;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.server.ServerAboutToStartEvent;

@EventBusSubscriber
public class AlexiosmodModBiomes {
	@SubscribeEvent
	public static void onServerAboutToStart(ServerAboutToStartEvent event) {
		Registry<Biome> biomes = event.getServer().registryAccess().registryOrThrow(Registries.BIOME);
		for (LevelStem levelStem : event.getServer().registryAccess().registryOrThrow(Registries.LEVEL_STEM)) {
			// Only stems of the overworld type with a multi-noise source are changed; an overworld
			// with any other biome source keeps it.
			if (levelStem.type().is(BuiltinDimensionTypes.OVERWORLD) && levelStem.generator().getBiomeSource() instanceof MultiNoiseBiomeSource noiseSource) {
				// The current points are copied into a new list so the two additions don't touch
				// the old source's list.
				List<Pair<Climate.ParameterPoint, Holder<Biome>>> parameters = new ArrayList<>(noiseSource.parameters().values());
				// The autumn biome on temperate, fairly humid ground; the ice caves below frozen ground, at cave depth.
				parameters.add(parameterPoint(biomes, "autumn_biome", Climate.Parameter.span(-0.15F, 0.2F), Climate.Parameter.span(-0.1F, 0.3F), Climate.Parameter.point(0.0F)));
				parameters.add(parameterPoint(biomes, "ice_caves", Climate.Parameter.span(-1.0F, -0.45F), Climate.Parameter.span(-1.0F, 1.0F), Climate.Parameter.span(0.2F, 0.9F)));
				// The stem's generator gets a new biome source, so only chunks generated after
				// this point can use the two biomes.
				levelStem.generator().biomeSource = MultiNoiseBiomeSource.createFromList(new Climate.ParameterList<>(parameters));
			}
			// This test sits outside the overworld branch, so it runs for every stem. The cast to
			// Object lets instanceof compile against an interface the settings type doesn't
			// declare; it matches only when the settings object really implements it.
			if (levelStem.generator() instanceof NoiseBasedChunkGenerator noiseGenerator && (Object) noiseGenerator.generatorSettings().value() instanceof AlexiosmodModNoiseGeneratorSettings noiseGeneratorSettings)
				noiseGeneratorSettings.setalexiosmodDimensionTypeReference(levelStem.type());
		}
	}

	/**
	 * Builds one climate point: temperature, humidity and depth come from the caller, while
	 * continentalness, erosion and weirdness span the full -1 to 1 range and the offset is 0. The
	 * biome must be registered as alexiosmod:name, or getHolderOrThrow throws and server start
	 * fails.
	 */
	private static Pair<Climate.ParameterPoint, Holder<Biome>> parameterPoint(Registry<Biome> biomes, String name, Climate.Parameter temperature, Climate.Parameter humidity, Climate.Parameter depth) {
		Climate.Parameter any = Climate.Parameter.span(-1.0F, 1.0F);
		return new Pair<>(Climate.parameters(temperature, humidity, any, any, depth, any, 0.0F), biomes.getHolderOrThrow(ResourceKey.create(Registries.BIOME, ResourceLocation.fromNamespaceAndPath("alexiosmod", name))));
	}

	public static SurfaceRules.RuleSource adaptSurfaceRule(SurfaceRules.RuleSource currentRuleSource, Holder<DimensionType> dimensionType) {
		if (dimensionType.is(BuiltinDimensionTypes.OVERWORLD))
			return injectOverworldSurfaceRules(currentRuleSource);
		return currentRuleSource;
	}

	private static SurfaceRules.RuleSource injectOverworldSurfaceRules(SurfaceRules.RuleSource currentRuleSource) {
		// In a sequence the first rule that yields a block wins, so on floors in these two biomes
		// grass or snow is placed and the old rules are skipped; at every other position the two
		// conditions fail and the sequence falls through to currentRuleSource.
		return SurfaceRules.sequence(preliminarySurfaceRule(ResourceKey.create(Registries.BIOME, ResourceLocation.fromNamespaceAndPath("alexiosmod", "autumn_biome")), Blocks.GRASS_BLOCK.defaultBlockState()),
				preliminarySurfaceRule(ResourceKey.create(Registries.BIOME, ResourceLocation.fromNamespaceAndPath("alexiosmod", "ice_caves")), Blocks.SNOW_BLOCK.defaultBlockState()), currentRuleSource);
	}

	private static SurfaceRules.RuleSource preliminarySurfaceRule(ResourceKey<Biome> biomeKey, BlockState groundBlock) {
		// ON_FLOOR holds only at the top block of a floor, so a single layer is replaced and the
		// blocks below it are still set by the old rules.
		return SurfaceRules.ifTrue(SurfaceRules.isBiome(biomeKey), SurfaceRules.ifTrue(SurfaceRules.ON_FLOOR, SurfaceRules.state(groundBlock)));
	}

	/**
	 * Lets a noise settings object learn which dimension type it serves; onServerAboutToStart
	 * calls this once for each stem whose settings implement it.
	 */
	public interface AlexiosmodModNoiseGeneratorSettings {
		void setalexiosmodDimensionTypeReference(Holder<DimensionType> dimensionType);
	}
}

/*
 * Narrows where the multi-noise biome source may return the ice caves biome. After the normal
 * lookup, an ice caves result is compared with the biome found higher in the same column. If that
 * surface biome is warmer than the limit, or the point lies outside a sparse grid of jittered
 * circular regions, the surface biome is returned instead. A thread-local flag keeps the nested
 * surface lookups from being filtered by this same hook.
 */
package net.mcreator.alexiosmod.mixin;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Climate;
import net.minecraft.world.level.biome.MultiNoiseBiomeSource;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(MultiNoiseBiomeSource.class)
public abstract class IceCavesInColdMixin {

	private static final ResourceKey<Biome> ICE_CAVES = ResourceKey.create(Registries.BIOME, ResourceLocation.fromNamespaceAndPath("alexiosmod", "ice_caves"));

	/**
	 * Regions lie on a 768-block grid, with one circle of radius 145 per cell whose center shifts
	 * up to 48 blocks on each axis.
	 */
	private static final int REGION_SPACING = 768;
	private static final double REGION_RADIUS = 145.0;
	private static final int CENTER_VARIATION = 48;
	private static final float MAX_TEMPERATURE = 0.3F;

	/**
	 * Set only while the surface probes run, so their nested getNoiseBiome calls return the
	 * unfiltered biome instead of re-entering this check.
	 */
	private static final ThreadLocal<Boolean> CHECKING_SURFACE = ThreadLocal.withInitial(() -> false);

	@Inject(method = "getNoiseBiome(IIILnet/minecraft/world/level/biome/Climate$Sampler;)Lnet/minecraft/core/Holder;", at = @At("RETURN"), cancellable = true)
	private void alexiosmod$spaceOutIceCaves(int quartX, int quartY, int quartZ, Climate.Sampler sampler, CallbackInfoReturnable<Holder<Biome>> cir) {
		if (CHECKING_SURFACE.get()) {
			return;
		}

		Holder<Biome> selected = cir.getReturnValue();
		if (!selected.is(ICE_CAVES)) {
			return;
		}

		MultiNoiseBiomeSource source = (MultiNoiseBiomeSource) (Object) this;
		CHECKING_SURFACE.set(true);
		Holder<Biome> surface;
		try {
			// Probes quart Y 24 (block Y 96), then quart Y 48 (block Y 192) when the first probe
			// is still ice caves.
			surface = source.getNoiseBiome(quartX, 24, quartZ, sampler);
			if (surface.is(ICE_CAVES)) {
				surface = source.getNoiseBiome(quartX, 48, quartZ, sampler);
			}
		} finally {
			CHECKING_SURFACE.set(false);
		}

		if (surface.is(ICE_CAVES)) {
			return;
		}
		if (surface.value().getBaseTemperature() > MAX_TEMPERATURE) {
			cir.setReturnValue(surface);
			return;
		}

		double x = quartX * 4.0;
		double z = quartZ * 4.0;
		if (!insideIceRegion(x, z)) {
			cir.setReturnValue(surface);
		}
	}

	private static boolean insideIceRegion(double x, double z) {
		// floorDiv keeps negative cells right: x = -1 falls in cell -1, whose unjittered center is
		// at -384.
		int regionX = Math.floorDiv((int) Math.floor(x), REGION_SPACING);
		int regionZ = Math.floorDiv((int) Math.floor(z), REGION_SPACING);

		// Tests the point's own cell and its eight neighbours, and stops at the first circle that
		// contains it.
		for (int dx = -1; dx <= 1; dx++) {
			for (int dz = -1; dz <= 1; dz++) {
				int gx = regionX + dx;
				int gz = regionZ + dz;
				double centerX = (gx + 0.5) * REGION_SPACING + signedHash(gx, gz, 13) * CENTER_VARIATION;
				double centerZ = (gz + 0.5) * REGION_SPACING + signedHash(gx, gz, 47) * CENTER_VARIATION;
				double offsetX = x - centerX;
				double offsetZ = z - centerZ;
				if (offsetX * offsetX + offsetZ * offsetZ < REGION_RADIUS * REGION_RADIUS) {
					return true;
				}
			}
		}
		return false;
	}

	private static double signedHash(int x, int z, int salt) {
		long h = x * 341873128712L ^ z * 132897987541L ^ salt * 42317861L;
		h ^= h >>> 30;
		h *= 0xbf58476d1ce4e5b9L;
		h ^= h >>> 27;
		h *= 0x94d049bb133111ebL;
		h ^= h >>> 31;
		// Keeps the top 24 bits (0 to 16777215) and scales them to -1.0 to 1.0, so a center moves
		// at most CENTER_VARIATION blocks.
		return (((h >>> 40) & 0xffffffL) / 8388607.5) - 1.0;
	}
}

/*
 * Declares a deferred painting-variant register in the alexiosmod namespace holding a single
 * variant.
 */
package net.mcreator.alexiosmod.init;

import net.minecraft.world.entity.decoration.PaintingVariant;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class AlexiosmodModPaintings {
	public static final DeferredRegister<PaintingVariant> REGISTRY = DeferredRegister.create(ForgeRegistries.PAINTING_VARIANTS, "alexiosmod");
	/**
	 * Sizes are in pixels at 16 per block, so 32 by 48 gives a painting 2 blocks wide and 3 tall.
	 */
	public static final RegistryObject<PaintingVariant> GAVIN = REGISTRY.register("gavin", () -> new PaintingVariant(32, 48));
}

package net.mcreator.alexiosmod.init;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class AlexiosmodModParticleTypes {
	public static final DeferredRegister<ParticleType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "alexiosmod");
	/**
	 * false means spawn calls may skip this particle when it is far from the camera or particle
	 * settings are reduced.
	 */
	public static final RegistryObject<SimpleParticleType> ORANGE_LEAF = REGISTRY.register("orange_leaf", () -> new SimpleParticleType(false));
}

/*
 * Declares eight simple particle types in the alexiosmod namespace through a deferred register.
 * Each holder resolves to its type only after registration has run. The client's particle setup
 * reads these holders to attach sprite providers, so a type added here needs a matching provider
 * there.
 */
package net.mcreator.alexiosmod.init;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.Registries;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class AlexiosmodModParticleTypes {
	/**
	 * Entries are created only when this register takes part in registry registration, and calling
	 * get() on a holder before that fails.
	 */
	public static final DeferredRegister<ParticleType<?>> REGISTRY = DeferredRegister.create(Registries.PARTICLE_TYPE, "alexiosmod");
	/**
	 * The false flag means the particle does not bypass the client's particle limits, so particle
	 * settings or distance can suppress it. The holder's id is alexiosmod:orange_leaf.
	 */
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> ORANGE_LEAF = REGISTRY.register("orange_leaf", () -> new SimpleParticleType(false));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> SNOW_1 = REGISTRY.register("snow_1", () -> new SimpleParticleType(false));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> SNOW_2 = REGISTRY.register("snow_2", () -> new SimpleParticleType(false));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> SNOW_3 = REGISTRY.register("snow_3", () -> new SimpleParticleType(false));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> PINES = REGISTRY.register("pines", () -> new SimpleParticleType(false));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> PINES_2 = REGISTRY.register("pines_2", () -> new SimpleParticleType(false));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> PINES_3 = REGISTRY.register("pines_3", () -> new SimpleParticleType(false));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> PINES_4 = REGISTRY.register("pines_4", () -> new SimpleParticleType(false));
}

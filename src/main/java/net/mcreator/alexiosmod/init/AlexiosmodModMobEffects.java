/*
 * Declares the mod's two mob effects, frostbite and garlic breath, in a deferred register under
 * the alexiosmod namespace. The holders resolve only after REGISTRY has been added to the mod
 * event bus. Potions refer to these holders.
 */
package net.mcreator.alexiosmod.init;

import net.mcreator.alexiosmod.potion.FrostbiteMobEffect;
import net.mcreator.alexiosmod.potion.GarlicBreathMobEffect;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class AlexiosmodModMobEffects {
	public static final DeferredRegister<MobEffect> REGISTRY = DeferredRegister.create(Registries.MOB_EFFECT, "alexiosmod");
	public static final DeferredHolder<MobEffect, MobEffect> FROSTBITE = REGISTRY.register("frostbite", FrostbiteMobEffect::new);
	public static final DeferredHolder<MobEffect, MobEffect> GARLIC_BREATH = REGISTRY.register("garlic_breath", GarlicBreathMobEffect::new);
}

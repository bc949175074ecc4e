/*
 * Registers two potions, each wrapping one effect from AlexiosmodModMobEffects at amplifier 0, not
 * ambient, with particles shown. Frostbite lasts 400 ticks (20 s) and garlic breath 3600 ticks (3
 * min). GarlicItem reads the garlic potion's effects when it is eaten.
 */
package net.mcreator.alexiosmod.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.alchemy.Potion;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class AlexiosmodModPotions {
	public static final DeferredRegister<Potion> REGISTRY = DeferredRegister.create(Registries.POTION, "alexiosmod");
	public static final DeferredHolder<Potion, Potion> FROSTBITE_P = REGISTRY.register("frostbite_p", () -> new Potion(new MobEffectInstance(AlexiosmodModMobEffects.FROSTBITE, 400, 0, false, true)));
	public static final DeferredHolder<Potion, Potion> GARLIC_BREATH_2 = REGISTRY.register("garlic_breath_2", () -> new Potion(new MobEffectInstance(AlexiosmodModMobEffects.GARLIC_BREATH, 3600, 0, false, true)));
}

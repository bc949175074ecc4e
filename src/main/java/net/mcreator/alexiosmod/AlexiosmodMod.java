package net.mcreator.alexiosmod;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

/**
 * The mod's entry point: puts each register of the mod on the mod bus. Everything else is wired by the
 * mod's own @EventBusSubscriber classes and its mixin config.
 */
@Mod("alexiosmod")
public class AlexiosmodMod {
	public AlexiosmodMod(IEventBus modEventBus) {
		net.mcreator.alexiosmod.init.AlexiosmodModBlocks.REGISTRY.register(modEventBus);
		net.mcreator.alexiosmod.init.AlexiosmodModParticleTypes.REGISTRY.register(modEventBus);
		net.mcreator.alexiosmod.init.AlexiosmodModItems.REGISTRY.register(modEventBus);
		net.mcreator.alexiosmod.init.AlexiosmodModEntities.REGISTRY.register(modEventBus);
		net.mcreator.alexiosmod.init.AlexiosmodModSounds.REGISTRY.register(modEventBus);
		net.mcreator.alexiosmod.init.AlexiosmodModTabs.REGISTRY.register(modEventBus);
		net.mcreator.alexiosmod.init.AlexiosmodModMobEffects.REGISTRY.register(modEventBus);
		net.mcreator.alexiosmod.init.AlexiosmodModPotions.REGISTRY.register(modEventBus);
		net.mcreator.alexiosmod.init.AlexiosmodModMenus.REGISTRY.register(modEventBus);
	}
}

package net.mcreator.alexiosmod;

import net.mcreator.alexiosmod.init.AlexiosmodModBlocks;
import net.mcreator.alexiosmod.init.AlexiosmodModEntities;
import net.mcreator.alexiosmod.init.AlexiosmodModItems;
import net.mcreator.alexiosmod.init.AlexiosmodModMenus;
import net.mcreator.alexiosmod.init.AlexiosmodModMobEffects;
import net.mcreator.alexiosmod.init.AlexiosmodModParticleTypes;
import net.mcreator.alexiosmod.init.AlexiosmodModPotions;
import net.mcreator.alexiosmod.init.AlexiosmodModSounds;
import net.mcreator.alexiosmod.init.AlexiosmodModTabs;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

/**
 * The mod's entry point: puts each register of the mod on the mod bus. Everything else is wired by the
 * mod's own @EventBusSubscriber classes and its mixin config.
 */
@Mod("alexiosmod")
public class AlexiosmodMod {
	public AlexiosmodMod(IEventBus modEventBus) {
		AlexiosmodModBlocks.REGISTRY.register(modEventBus);
		AlexiosmodModParticleTypes.REGISTRY.register(modEventBus);
		AlexiosmodModItems.REGISTRY.register(modEventBus);
		AlexiosmodModEntities.REGISTRY.register(modEventBus);
		AlexiosmodModSounds.REGISTRY.register(modEventBus);
		AlexiosmodModTabs.REGISTRY.register(modEventBus);
		AlexiosmodModMobEffects.REGISTRY.register(modEventBus);
		AlexiosmodModPotions.REGISTRY.register(modEventBus);
		AlexiosmodModMenus.REGISTRY.register(modEventBus);
	}
}

package net.mcreator.alexiosmod.init;

import net.mcreator.alexiosmod.client.particle.OrangeLeafParticle;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class AlexiosmodModParticles {
	@SubscribeEvent
	public static void registerParticles(RegisterParticleProvidersEvent event) {
		// get() resolves here because particle type registration finishes before providers are
		// registered. A type with no provider cannot render.
		event.registerSpriteSet(AlexiosmodModParticleTypes.ORANGE_LEAF.get(), OrangeLeafParticle::provider);
	}
}

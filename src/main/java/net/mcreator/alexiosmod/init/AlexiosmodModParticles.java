/*
 * On the client, binds each custom particle type to a sprite-set provider so the game can create
 * and draw those particles. It runs after the particle types themselves are registered, which is
 * why the holders' get() can be called here.
 */
package net.mcreator.alexiosmod.init;

import net.mcreator.alexiosmod.client.particle.OrangeLeafParticle;
import net.mcreator.alexiosmod.client.particle.Pines2Particle;
import net.mcreator.alexiosmod.client.particle.Pines3Particle;
import net.mcreator.alexiosmod.client.particle.Pines4Particle;
import net.mcreator.alexiosmod.client.particle.PinesParticle;
import net.mcreator.alexiosmod.client.particle.Snow1Particle;
import net.mcreator.alexiosmod.client.particle.Snow2Particle;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;

/**
 * Client-only, because particle providers and sprite atlases exist only on the client.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class AlexiosmodModParticles {
	@SubscribeEvent
	public static void registerParticles(RegisterParticleProvidersEvent event) {
		// registerSpriteSet passes each provider the sprites listed in that type's particle
		// description file, which must exist in the alexiosmod assets for the textures to load.
		event.registerSpriteSet(AlexiosmodModParticleTypes.ORANGE_LEAF.get(), OrangeLeafParticle::provider);
		event.registerSpriteSet(AlexiosmodModParticleTypes.SNOW_1.get(), Snow1Particle::provider);
		event.registerSpriteSet(AlexiosmodModParticleTypes.SNOW_2.get(), Snow2Particle::provider);
		event.registerSpriteSet(AlexiosmodModParticleTypes.SNOW_3.get(), Snow2Particle::provider);
		event.registerSpriteSet(AlexiosmodModParticleTypes.PINES.get(), PinesParticle::provider);
		event.registerSpriteSet(AlexiosmodModParticleTypes.PINES_2.get(), Pines2Particle::provider);
		event.registerSpriteSet(AlexiosmodModParticleTypes.PINES_3.get(), Pines3Particle::provider);
		event.registerSpriteSet(AlexiosmodModParticleTypes.PINES_4.get(), Pines4Particle::provider);
	}
}

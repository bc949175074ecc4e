package net.mcreator.alexiosmod.init;

import net.mcreator.alexiosmod.client.model.Modelchick;
import net.mcreator.alexiosmod.client.model.Modelnew_chicken;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Client-only. Each model's renderer must look up the same LAYER_LOCATION registered here, or the
 * layer cannot be baked.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class AlexiosmodModModels {
	@SubscribeEvent
	public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
		event.registerLayerDefinition(Modelchick.LAYER_LOCATION, Modelchick::createBodyLayer);
		event.registerLayerDefinition(Modelnew_chicken.LAYER_LOCATION, Modelnew_chicken::createBodyLayer);
	}
}

package net.mcreator.alexiosmod.init;

import net.mcreator.alexiosmod.client.model.Modelchick;
import net.mcreator.alexiosmod.client.model.Modelmoobloom;
import net.mcreator.alexiosmod.client.model.Modelnew_chicken;
import net.mcreator.alexiosmod.client.model.Modelpenguin;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;

/**
 * Client-only. Each model's renderer must look up the same LAYER_LOCATION registered here, or the
 * layer cannot be baked.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class AlexiosmodModModels {
	@SubscribeEvent
	public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
		event.registerLayerDefinition(Modelchick.LAYER_LOCATION, Modelchick::createBodyLayer);
		event.registerLayerDefinition(Modelnew_chicken.LAYER_LOCATION, Modelnew_chicken::createBodyLayer);
		event.registerLayerDefinition(Modelmoobloom.LAYER_LOCATION, Modelmoobloom::createBodyLayer);
		event.registerLayerDefinition(Modelpenguin.LAYER_LOCATION, Modelpenguin::createBodyLayer);
	}
}

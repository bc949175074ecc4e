/*
 * Registers, on the client only, the layer definition for each of eight entity models so their
 * geometry can be baked when entity renderers are created. Each call pairs a model's
 * LAYER_LOCATION key with its createBodyLayer factory, and a renderer that later asks for that key
 * gets the geometry this factory builds.
 */
package net.mcreator.alexiosmod.init;

import net.mcreator.alexiosmod.client.model.Modelbutterfly;
import net.mcreator.alexiosmod.client.model.Modelcatterpillar;
import net.mcreator.alexiosmod.client.model.Modelchick;
import net.mcreator.alexiosmod.client.model.Modelcrab;
import net.mcreator.alexiosmod.client.model.Modelhappy_ghast;
import net.mcreator.alexiosmod.client.model.Modelmoobloom;
import net.mcreator.alexiosmod.client.model.Modelnew_chicken;
import net.mcreator.alexiosmod.client.model.Modelpenguin;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;

/**
 * A client-only mod-bus subscriber, so a dedicated server never loads these model classes.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class AlexiosmodModModels {
	@SubscribeEvent
	public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
		// Method references are passed rather than their results, so each body layer is built only
		// when the event invokes the factory.
		event.registerLayerDefinition(Modelchick.LAYER_LOCATION, Modelchick::createBodyLayer);
		event.registerLayerDefinition(Modelnew_chicken.LAYER_LOCATION, Modelnew_chicken::createBodyLayer);
		event.registerLayerDefinition(Modelmoobloom.LAYER_LOCATION, Modelmoobloom::createBodyLayer);
		event.registerLayerDefinition(Modelpenguin.LAYER_LOCATION, Modelpenguin::createBodyLayer);
		event.registerLayerDefinition(Modelbutterfly.LAYER_LOCATION, Modelbutterfly::createBodyLayer);
		event.registerLayerDefinition(Modelcatterpillar.LAYER_LOCATION, Modelcatterpillar::createBodyLayer);
		event.registerLayerDefinition(Modelcrab.LAYER_LOCATION, Modelcrab::createBodyLayer);
		event.registerLayerDefinition(Modelhappy_ghast.LAYER_LOCATION, Modelhappy_ghast::createBodyLayer);
	}
}

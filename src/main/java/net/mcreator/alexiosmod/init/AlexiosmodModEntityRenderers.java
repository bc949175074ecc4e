/*
 * Binds each mod entity type to the renderer the client uses to draw it, by handling the renderer
 * registration event during client startup.
 */
package net.mcreator.alexiosmod.init;

import net.mcreator.alexiosmod.client.renderer.AutumnCreeperRenderer;
import net.mcreator.alexiosmod.client.renderer.ButterflyRenderer;
import net.mcreator.alexiosmod.client.renderer.CatterpillarRenderer;
import net.mcreator.alexiosmod.client.renderer.ChickRenderer;
import net.mcreator.alexiosmod.client.renderer.CrabRenderer;
import net.mcreator.alexiosmod.client.renderer.HappyGhastRenderer;
import net.mcreator.alexiosmod.client.renderer.MoobloomRenderer;
import net.mcreator.alexiosmod.client.renderer.NewChickenWooRenderer;
import net.mcreator.alexiosmod.client.renderer.PenguinRenderer;
import net.minecraft.client.renderer.entity.ArmorStandRenderer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;

/**
 * Dist.CLIENT keeps this class from being registered on a dedicated server, where renderer classes
 * are absent. Bus.MOD is needed because RegisterRenderers is posted on the mod event bus, not the
 * game bus.
 */
@EventBusSubscriber(value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
public class AlexiosmodModEntityRenderers {
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// Calling get() on each entity holder works here because the renderer event fires after
		// entity types are registered. The constructor references are factories called later with
		// a renderer context; no renderers are built at this point.
		event.registerEntityRenderer(AlexiosmodModEntities.AUTUMN_CREEPER.get(), AutumnCreeperRenderer::new);
		event.registerEntityRenderer(AlexiosmodModEntities.NEW_CHICKEN_WOO.get(), NewChickenWooRenderer::new);
		event.registerEntityRenderer(AlexiosmodModEntities.CHICK.get(), ChickRenderer::new);
		event.registerEntityRenderer(AlexiosmodModEntities.MOOBLOOM.get(), MoobloomRenderer::new);
		event.registerEntityRenderer(AlexiosmodModEntities.PENGUIN.get(), PenguinRenderer::new);
		event.registerEntityRenderer(AlexiosmodModEntities.BUTTERFLY.get(), ButterflyRenderer::new);
		event.registerEntityRenderer(AlexiosmodModEntities.CATTERPILLAR.get(), CatterpillarRenderer::new);
		event.registerEntityRenderer(AlexiosmodModEntities.CRAB.get(), CrabRenderer::new);
		event.registerEntityRenderer(AlexiosmodModEntities.HAPPY_GHAST.get(), HappyGhastRenderer::new);
		// The globe is an armor stand: drawn as one.
		event.registerEntityRenderer(AlexiosmodModEntities.GLOBE.get(), ArmorStandRenderer::new);
	}
}

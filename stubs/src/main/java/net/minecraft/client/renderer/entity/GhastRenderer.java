// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.GhastModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Ghast;

/** Draws ghasts: a second texture while one is about to shoot. */
public class GhastRenderer extends MobRenderer<Ghast, GhastModel<Ghast>> {
	private static final ResourceLocation GHAST_LOCATION = ResourceLocation.withDefaultNamespace("textures/entity/ghast/ghast.png");
	private static final ResourceLocation GHAST_SHOOTING_LOCATION = ResourceLocation.withDefaultNamespace("textures/entity/ghast/ghast_shooting.png");

	public GhastRenderer(EntityRendererProvider.Context context) {
		super(context, new GhastModel<>(context.bakeLayer(ModelLayers.GHAST)), 1.5F);
	}

	@Override
	public ResourceLocation getTextureLocation(Ghast entity) {
		return entity.isCharging() ? GHAST_SHOOTING_LOCATION : GHAST_LOCATION;
	}
}

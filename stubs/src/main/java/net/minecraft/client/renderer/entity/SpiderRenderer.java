// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.SpiderModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Spider;

public class SpiderRenderer<T extends Spider> extends MobRenderer<T, SpiderModel<T>> {
	private static final ResourceLocation SPIDER_LOCATION = ResourceLocation.withDefaultNamespace("textures/entity/spider/spider.png");

	public SpiderRenderer(EntityRendererProvider.Context context) {
		// Unlike the game, no glowing-eyes layer is added.
		super(context, new SpiderModel<>(context.bakeLayer(ModelLayers.SPIDER)), 0.8F);
	}

	@Override
	public ResourceLocation getTextureLocation(T entity) {
		return SPIDER_LOCATION;
	}
}

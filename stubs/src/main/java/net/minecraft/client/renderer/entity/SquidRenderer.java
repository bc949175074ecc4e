// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.SquidModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.Squid;

public class SquidRenderer<T extends Squid> extends MobRenderer<T, SquidModel<T>> {
	private static final ResourceLocation SQUID_LOCATION = ResourceLocation.withDefaultNamespace("textures/entity/squid/squid.png");

	public SquidRenderer(EntityRendererProvider.Context context, SquidModel<T> model) {
		super(context, model, 0.7F);
	}

	@Override
	public ResourceLocation getTextureLocation(T entity) {
		return SQUID_LOCATION;
	}
}

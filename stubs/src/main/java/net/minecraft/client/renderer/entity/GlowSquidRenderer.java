// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.SquidModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.GlowSquid;

public class GlowSquidRenderer extends SquidRenderer<GlowSquid> {
	private static final ResourceLocation GLOW_SQUID_LOCATION = ResourceLocation.withDefaultNamespace("textures/entity/squid/glow_squid.png");

	public GlowSquidRenderer(EntityRendererProvider.Context context, SquidModel<GlowSquid> model) {
		super(context, model);
	}

	@Override
	public ResourceLocation getTextureLocation(GlowSquid entity) {
		return GLOW_SQUID_LOCATION;
	}
}

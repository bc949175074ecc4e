// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.AllayModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.allay.Allay;

public class AllayRenderer extends MobRenderer<Allay, AllayModel<Allay>> {
	private static final ResourceLocation ALLAY_TEXTURE = ResourceLocation.withDefaultNamespace("textures/entity/allay/allay.png");

	public AllayRenderer(EntityRendererProvider.Context context) {
		// Unlike the game's allay renderer, no held-item layer is added and the allay is not drawn
		// fully lit.
		super(context, new AllayModel<>(context.bakeLayer(ModelLayers.ALLAY)), 0.4F);
	}

	@Override
	public ResourceLocation getTextureLocation(Allay entity) {
		return ALLAY_TEXTURE;
	}
}

/*
 * Draws butterflies with the Modelbutterfly model and one fixed texture, casting a small shadow of
 * radius 0.2 blocks.
 */
package net.mcreator.alexiosmod.client.renderer;

import net.mcreator.alexiosmod.client.model.Modelbutterfly;
import net.mcreator.alexiosmod.entity.ButterflyEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class ButterflyRenderer extends MobRenderer<ButterflyEntity, Modelbutterfly<ButterflyEntity>> {
	public ButterflyRenderer(EntityRendererProvider.Context context) {
		// The model is baked once, when the renderer is built, from the geometry registered under
		// Modelbutterfly.LAYER_LOCATION; if nothing is registered for that layer, baking throws
		// and the renderer can't be made.
		super(context, new Modelbutterfly<>(context.bakeLayer(Modelbutterfly.LAYER_LOCATION)), 0.2F);
	}

	@Override
	public ResourceLocation getTextureLocation(ButterflyEntity entity) {
		return ResourceLocation.parse("alexiosmod:textures/entities/butterfly.png");
	}
}

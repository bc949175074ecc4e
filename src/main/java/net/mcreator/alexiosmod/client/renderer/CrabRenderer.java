/*
 * Draws crabs with the Modelcrab model baked from its layer and a single texture; the 0.4 shadow
 * is twice the butterfly's.
 */
package net.mcreator.alexiosmod.client.renderer;

import net.mcreator.alexiosmod.client.model.Modelcrab;
import net.mcreator.alexiosmod.entity.CrabEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class CrabRenderer extends MobRenderer<CrabEntity, Modelcrab<CrabEntity>> {
	public CrabRenderer(EntityRendererProvider.Context context) {
		// A shadow radius of 0.4 is about two thirds of the crab's 0.6-block-wide hitbox
		// registered in AlexiosmodModEntities.
		super(context, new Modelcrab<>(context.bakeLayer(Modelcrab.LAYER_LOCATION)), 0.4F);
	}

	@Override
	public ResourceLocation getTextureLocation(CrabEntity entity) {
		return ResourceLocation.parse("alexiosmod:textures/entities/crab.png");
	}
}

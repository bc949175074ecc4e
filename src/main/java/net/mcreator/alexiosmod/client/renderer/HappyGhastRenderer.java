/*
 * Draws the happy ghast with the Modelhappy_ghast model and one texture; its 2.0 shadow radius is
 * the largest of these renderers.
 */
package net.mcreator.alexiosmod.client.renderer;

import net.mcreator.alexiosmod.client.model.Modelhappy_ghast;
import net.mcreator.alexiosmod.entity.HappyGhastEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class HappyGhastRenderer extends MobRenderer<HappyGhastEntity, Modelhappy_ghast<HappyGhastEntity>> {
	public HappyGhastRenderer(EntityRendererProvider.Context context) {
		// A radius of 2.0 is half the 4-block width given to HAPPY_GHAST in AlexiosmodModEntities,
		// so the shadow spans the hitbox.
		super(context, new Modelhappy_ghast<>(context.bakeLayer(Modelhappy_ghast.LAYER_LOCATION)), 2.0F);
	}

	@Override
	public ResourceLocation getTextureLocation(HappyGhastEntity entity) {
		return ResourceLocation.parse("alexiosmod:textures/entities/happy_ghast.png");
	}
}

/*
 * Draws caterpillars with the Modelcatterpillar model baked from its registered layer, one
 * unchanging texture and a 0.2 shadow radius, the same size as the butterfly's.
 */
package net.mcreator.alexiosmod.client.renderer;

import net.mcreator.alexiosmod.client.model.Modelcatterpillar;
import net.mcreator.alexiosmod.entity.CatterpillarEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class CatterpillarRenderer extends MobRenderer<CatterpillarEntity, Modelcatterpillar<CatterpillarEntity>> {
	public CatterpillarRenderer(EntityRendererProvider.Context context) {
		super(context, new Modelcatterpillar<>(context.bakeLayer(Modelcatterpillar.LAYER_LOCATION)), 0.2F);
	}

	@Override
	public ResourceLocation getTextureLocation(CatterpillarEntity entity) {
		// Every CatterpillarEntity gets this texture, whatever its state; changing the file name
		// here means renaming the png under the mod's textures/entities folder too.
		return ResourceLocation.parse("alexiosmod:textures/entities/catterpillar.png");
	}
}

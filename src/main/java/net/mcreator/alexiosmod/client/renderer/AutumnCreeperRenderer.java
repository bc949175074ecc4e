/*
 * Draws the autumn creeper as a vanilla creeper: the model, swelling and powered-charge layer all
 * come from CreeperRenderer, and only the texture is this mod's.
 */
package net.mcreator.alexiosmod.client.renderer;

import net.minecraft.client.renderer.entity.CreeperRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Creeper;

public class AutumnCreeperRenderer extends CreeperRenderer {
	public AutumnCreeperRenderer(EntityRendererProvider.Context context) {
		super(context);
	}

	@Override
	public ResourceLocation getTextureLocation(Creeper entity) {
		// The texture is the same for every Creeper this renderer draws, whatever its state, and
		// the id is parsed again on each call; an id with characters that resource locations don't
		// allow would make parse throw.
		return ResourceLocation.parse("alexiosmod:textures/entities/autumn_creeper.png");
	}
}

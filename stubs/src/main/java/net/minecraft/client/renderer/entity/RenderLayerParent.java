// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.EntityModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/** A renderer that layers draw over: it gives them its model. */
public interface RenderLayerParent<T extends Entity, M extends EntityModel<T>> {
	M getModel();

	ResourceLocation getTextureLocation(T entity);
}

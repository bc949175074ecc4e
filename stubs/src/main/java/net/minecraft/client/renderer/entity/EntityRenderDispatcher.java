// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.Entity;

/** Finds each entity's renderer and has it draw the entity: the renderers are made from the registered providers. */
public class EntityRenderDispatcher {
	/** Model layers that mods register (EntityRenderersEvent.RegisterLayerDefinitions). */
	public static final Map<ModelLayerLocation, Supplier<LayerDefinition>> MOD_LAYERS = new HashMap<>();
	private final EntityModelSet modelSet = new EntityModelSet();
	private final Map<net.minecraft.world.entity.EntityType<?>, EntityRenderer<?>> renderers;

	public EntityRenderDispatcher() {
		MOD_LAYERS.forEach((location, definition) -> modelSet.register(location, definition.get()));
		renderers = EntityRenderers.createEntityRenderers(new EntityRendererProvider.Context(modelSet));
	}

	@SuppressWarnings("unchecked")
	public <T extends Entity> EntityRenderer<? super T> getRenderer(T entity) {
		return (EntityRenderer<? super T>) renderers.get(entity.getType());
	}

	/** Draws the entity with its renderer; a type without one fails (a NullPointerException), as the real client does. */
	public <E extends Entity> void render(E entity, double x, double y, double z, float rotationYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
		EntityRenderer<? super E> renderer = java.util.Objects.requireNonNull(getRenderer(entity), () -> "No renderer for " + entity.getType());
		poseStack.pushPose();
		poseStack.translate(x, y, z);
		renderer.render(entity, rotationYaw, partialTick, poseStack, buffer, packedLight);
		poseStack.popPose();
	}
}

// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Saddleable;

/** Draws the saddle of a saddled entity. */
public class SaddleLayer<T extends Entity & Saddleable, M extends EntityModel<T>> extends RenderLayer<T, M> {
	private final ResourceLocation textureLocation;
	private final M model;

	public SaddleLayer(RenderLayerParent<T, M> renderer, M model, ResourceLocation textureLocation) {
		super(renderer);
		this.model = model;
		this.textureLocation = textureLocation;
	}

	@Override
	public void render(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
		if (!entity.isSaddled())
			return;
		getParentModel().copyPropertiesTo(model);
		model.prepareMobModel(entity, limbSwing, limbSwingAmount, partialTick);
		model.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		VertexConsumer buffer = bufferSource.getBuffer(RenderType.entityCutoutNoCull(textureLocation));
		model.renderToBuffer(poseStack, buffer, packedLight, LivingEntityRenderer.NO_OVERLAY);
	}
}

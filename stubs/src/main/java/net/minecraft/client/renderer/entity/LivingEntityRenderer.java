// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.LivingEntity;

/** Draws a living entity: poses its model, draws it with the entity's texture, then draws its layers. */
public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements RenderLayerParent<T, M> {
	public static final int NO_OVERLAY = 655360;
	protected M model;
	protected final List<RenderLayer<T, M>> layers = new ArrayList<>();

	public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
		super(context);
		this.model = model;
		this.shadowRadius = shadowRadius;
	}

	public final boolean addLayer(RenderLayer<T, M> layer) {
		return layers.add(layer);
	}

	@Override
	public M getModel() {
		return model;
	}

	@Override
	public void render(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
		if (net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.client.event.RenderLivingEvent.Pre<T, M>(entity, this, partialTick, poseStack, bufferSource, packedLight)).isCanceled())
			return;
		// Unlike the game, the attack swing and head yaw stay 0, and the body is neither turned to
		// its yaw nor flipped and lifted before drawing.
		model.attackTime = 0.0F;
		model.riding = entity.isPassenger();
		model.young = entity.isBaby();
		float ageInTicks = entity.tickCount + partialTick;
		float headPitch = entity.getXRot();
		float limbSwing = entity.walkAnimation.position(partialTick);
		float limbSwingAmount = Math.min(entity.walkAnimation.speed(partialTick), 1.0F);
		scale(entity, poseStack, partialTick);
		model.prepareMobModel(entity, limbSwing, limbSwingAmount, partialTick);
		model.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, 0.0F, headPitch);
		RenderType renderType = model.renderType(getTextureLocation(entity));
		VertexConsumer buffer = bufferSource.getBuffer(renderType);
		// The overlay is always NO_OVERLAY and the colour always -1, so hurt flashes and
		// invisibility never change how the entity looks, unlike the game.
		model.renderToBuffer(poseStack, buffer, packedLight, NO_OVERLAY, -1);
		for (RenderLayer<T, M> layer : layers)
			layer.render(poseStack, bufferSource, packedLight, entity, limbSwing, limbSwingAmount, partialTick, ageInTicks, 0.0F, headPitch);
		super.render(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
		net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.client.event.RenderLivingEvent.Post<T, M>(entity, this, partialTick, poseStack, bufferSource, packedLight));
	}

	protected void scale(T entity, PoseStack poseStack, float partialTick) {
	}
}

/*
 * Builds and poses a cow-shaped model with four flat decorations attached to the body.
 * createBodyLayer nests those four planes under the body, so they inherit its rotation and are
 * drawn when the body is drawn. The constructor fetches only the six top-level parts.
 * renderToBuffer draws them, and setupAnim turns just the head. The leg names match the "leg1"
 * channel in the animation class for this mob.
 */
package net.mcreator.alexiosmod.client.model;

import net.minecraft.world.entity.Entity;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.client.model.geom.builders.*;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.EntityModel;

import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.blaze3d.vertex.PoseStack;

// Placeholder model: a head, a body with four flowers on its back, and four legs
public class Modelmoobloom<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("alexiosmod", "modelmoobloom"), "main");
	public final ModelPart head;
	public final ModelPart body;
	public final ModelPart leg1;
	public final ModelPart leg2;
	public final ModelPart leg3;
	public final ModelPart leg4;

	/**
	 * Only top-level parts are fetched; the body's children travel with it and need no field.
	 */
	public Modelmoobloom(ModelPart root) {
		this.head = root.getChild("head");
		this.body = root.getChild("body");
		this.leg1 = root.getChild("leg1");
		this.leg2 = root.getChild("leg2");
		this.leg3 = root.getChild("leg3");
		this.leg4 = root.getChild("leg4");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();
		// Head pivot at (0, 4, -8) is where yaw and pitch rotate it; the box reaches forward from
		// z -6 to 0 relative to that point.
		partdefinition.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -4.0F, -6.0F, 8.0F, 8.0F, 6.0F), PartPose.offset(0.0F, 4.0F, -8.0F));
		// Kept as a variable so the planes below can be added as its children. The 1.5708 radian
		// (about 90°) turn about X lays the 18-pixel Y extent along Z.
		PartDefinition body = partdefinition.addOrReplaceChild("body", CubeListBuilder.create().texOffs(18, 4).addBox(-6.0F, -10.0F, -7.0F, 12.0F, 18.0F, 10.0F), PartPose.offsetAndRotation(0.0F, 5.0F, 2.0F, 1.5708F, 0.0F, 0.0F));
		// A box of zero depth is a flat 4 by 4 plane; its net is 8 by 4 from (0,48), ending at v
		// 52. All four planes share that region. Offsets of x ±3 and y ±4 are in the body's local
		// space, at z -7, the body box's minimum-z face, so they rotate with it.
		body.addOrReplaceChild("head_r3", CubeListBuilder.create().texOffs(0, 48).addBox(-2.0F, -4.0F, 0.0F, 4.0F, 4.0F, 0.0F), PartPose.offset(-3.0F, -4.0F, -7.0F));
		body.addOrReplaceChild("head_r4", CubeListBuilder.create().texOffs(0, 48).addBox(-2.0F, -4.0F, 0.0F, 4.0F, 4.0F, 0.0F), PartPose.offset(3.0F, -4.0F, -7.0F));
		body.addOrReplaceChild("head_r5", CubeListBuilder.create().texOffs(0, 48).addBox(-2.0F, -4.0F, 0.0F, 4.0F, 4.0F, 0.0F), PartPose.offset(-3.0F, 4.0F, -7.0F));
		body.addOrReplaceChild("head_r6", CubeListBuilder.create().texOffs(0, 48).addBox(-2.0F, -4.0F, 0.0F, 4.0F, 4.0F, 0.0F), PartPose.offset(3.0F, 4.0F, -7.0F));
		// Each leg's pivot is at its top, y 12, and the 12-pixel box reaches the ground at 24, so
		// any rotation swings it from the hip. Back legs sit at z 7 and front legs at z -6.
		partdefinition.addOrReplaceChild("leg1", CubeListBuilder.create().texOffs(0, 16).addBox(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F), PartPose.offset(-4.0F, 12.0F, 7.0F));
		partdefinition.addOrReplaceChild("leg2", CubeListBuilder.create().texOffs(0, 16).addBox(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F), PartPose.offset(4.0F, 12.0F, 7.0F));
		partdefinition.addOrReplaceChild("leg3", CubeListBuilder.create().texOffs(0, 16).addBox(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F), PartPose.offset(-4.0F, 12.0F, -6.0F));
		partdefinition.addOrReplaceChild("leg4", CubeListBuilder.create().texOffs(0, 16).addBox(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F), PartPose.offset(4.0F, 12.0F, -6.0F));
		// All four legs share the 16 by 8 region at (0,16), which ends at v 24, well within the 64
		// by 64 texture.
		return LayerDefinition.create(meshdefinition, 64, 64);
	}

	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int rgb) {
		head.render(poseStack, vertexConsumer, packedLight, packedOverlay, rgb);
		// ModelPart.render recurses into children, so this call also draws the four planes.
		body.render(poseStack, vertexConsumer, packedLight, packedOverlay, rgb);
		leg1.render(poseStack, vertexConsumer, packedLight, packedOverlay, rgb);
		leg2.render(poseStack, vertexConsumer, packedLight, packedOverlay, rgb);
		leg3.render(poseStack, vertexConsumer, packedLight, packedOverlay, rgb);
		leg4.render(poseStack, vertexConsumer, packedLight, packedOverlay, rgb);
	}

	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Degrees to radians, e.g. a yaw of 90° becomes about 1.571.
		this.head.yRot = netHeadYaw / (180F / (float) Math.PI);
		this.head.xRot = headPitch / (180F / (float) Math.PI);
	}
}

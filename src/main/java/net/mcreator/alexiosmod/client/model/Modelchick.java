/*
 * Builds and poses a six-part entity model. createBodyLayer lays out each box and its texture
 * region, the constructor fetches every part from the baked tree by name, and renderToBuffer draws
 * all six. setupAnim only turns the head. The angles it stores stay on that part and are used the
 * next time the head is drawn.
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

// Placeholder model: a head, a body, two wings and two legs
public class Modelchick<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("alexiosmod", "modelchick"), "main");
	public final ModelPart head;
	public final ModelPart body;
	public final ModelPart left_wing;
	public final ModelPart right_wing;
	public final ModelPart left_leg;
	public final ModelPart right_leg;

	/**
	 * All six names must match those given in createBodyLayer, or getChild throws.
	 */
	public Modelchick(ModelPart root) {
		this.head = root.getChild("head");
		this.body = root.getChild("body");
		this.left_wing = root.getChild("left_wing");
		this.right_wing = root.getChild("right_wing");
		this.left_leg = root.getChild("left_leg");
		this.right_leg = root.getChild("right_leg");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();
		// The 4x3x3 head unwraps to a 14 by 6 texture region from (0,0), ending at v 5, so the
		// body's region can start at v 6.
		partdefinition.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 0).addBox(-2.0F, -3.0F, -2.0F, 4.0F, 3.0F, 3.0F), PartPose.offset(0.0F, 19.0F, -1.0F));
		// The 4x3x4 body unwraps to 16 by 7 from v 6, filling v 6 to 12, just above the legs at v
		// 13.
		partdefinition.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 6).addBox(-2.0F, -2.0F, -2.0F, 4.0F, 3.0F, 4.0F), PartPose.offset(0.0F, 21.0F, 0.0F));
		// Each wing's net is 8 by 5 from u 16, so the left wing uses v 0 to 4 and the right starts
		// at v 5. With pivots at x ±2 and boxes growing outward (0 to 1 and -1 to 0), the wings
		// sit just outside the body's x range of -2 to 2.
		partdefinition.addOrReplaceChild("left_wing", CubeListBuilder.create().texOffs(16, 0).addBox(0.0F, 0.0F, -1.5F, 1.0F, 2.0F, 3.0F), PartPose.offset(2.0F, 19.0F, 0.0F));
		partdefinition.addOrReplaceChild("right_wing", CubeListBuilder.create().texOffs(16, 5).addBox(-1.0F, 0.0F, -1.5F, 1.0F, 2.0F, 3.0F), PartPose.offset(-2.0F, 19.0F, 0.0F));
		// Each 1x2x1 leg hangs from y 22 to the ground at 24 and unwraps to 4 by 3, so the right
		// leg's region starts at u 4 beside the left one.
		partdefinition.addOrReplaceChild("left_leg", CubeListBuilder.create().texOffs(0, 13).addBox(-0.5F, 0.0F, -0.5F, 1.0F, 2.0F, 1.0F), PartPose.offset(1.0F, 22.0F, 0.0F));
		partdefinition.addOrReplaceChild("right_leg", CubeListBuilder.create().texOffs(4, 13).addBox(-0.5F, 0.0F, -0.5F, 1.0F, 2.0F, 1.0F), PartPose.offset(-1.0F, 22.0F, 0.0F));
		// All regions fit in the 32 by 32 texture; the lowest, the legs, end at v 15.
		return LayerDefinition.create(meshdefinition, 32, 32);
	}

	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int rgb) {
		head.render(poseStack, vertexConsumer, packedLight, packedOverlay, rgb);
		body.render(poseStack, vertexConsumer, packedLight, packedOverlay, rgb);
		left_wing.render(poseStack, vertexConsumer, packedLight, packedOverlay, rgb);
		right_wing.render(poseStack, vertexConsumer, packedLight, packedOverlay, rgb);
		left_leg.render(poseStack, vertexConsumer, packedLight, packedOverlay, rgb);
		right_leg.render(poseStack, vertexConsumer, packedLight, packedOverlay, rgb);
	}

	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Yaw and pitch arrive in degrees and ModelPart angles are radians; dividing by 180/π
		// turns 45° into about 0.785.
		this.head.yRot = netHeadYaw / (180F / (float) Math.PI);
		this.head.xRot = headPitch / (180F / (float) Math.PI);
	}
}

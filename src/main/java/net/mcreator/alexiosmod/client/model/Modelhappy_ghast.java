/*
 * Builds and draws a one-box entity model. The constructor takes "body" from the tree baked from
 * createBodyLayer, and renderToBuffer draws just that part. Nothing animates it.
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

// Placeholder model: a cube as large as the happy ghast
public class Modelhappy_ghast<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("alexiosmod", "modelhappy_ghast"), "main");
	public final ModelPart body;

	public Modelhappy_ghast(ModelPart root) {
		// getChild throws if this name is missing from the baked mesh.
		this.body = root.getChild("body");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		// A 64-pixel cube is four blocks per side at 16 pixels a block, centred on x and z; from
		// the pivot at 24 it spans y -40 to 24.
		meshdefinition.getRoot().addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0).addBox(-32.0F, -64.0F, -32.0F, 64.0F, 64.0F, 64.0F), PartPose.offset(0.0F, 24.0F, 0.0F));
		// The cube's net is 2×(64+64) = 256 wide and 128 tall, so it fills the full texture width.
		return LayerDefinition.create(meshdefinition, 256, 256);
	}

	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int rgb) {
		body.render(poseStack, vertexConsumer, packedLight, packedOverlay, rgb);
	}

	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}
}

// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.world.entity.decoration.ArmorStand;

/** The armor stand's model. Placeholder shape: a pole on its base plate. */
public class ArmorStandModel extends HierarchicalModel<ArmorStand> {
	private final ModelPart root;

	public ArmorStandModel(ModelPart root) {
		this.root = root;
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition mesh = new MeshDefinition();
		mesh.getRoot().addOrReplaceChild("body", CubeListBuilder.create().addBox(-1.0F, 0.0F, -1.0F, 2.0F, 23.0F, 2.0F), PartPose.ZERO);
		mesh.getRoot().addOrReplaceChild("base_plate", CubeListBuilder.create().addBox(-6.0F, 23.0F, -6.0F, 12.0F, 1.0F, 12.0F), PartPose.ZERO);
		return LayerDefinition.create(mesh, 64, 64);
	}

	@Override
	public ModelPart root() {
		return root;
	}

	@Override
	public void setupAnim(ArmorStand entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}
}

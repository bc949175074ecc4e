/*
 * Renders the chick entity with the Modelchick geometry, a fixed texture and a 0.3 shadow radius,
 * and poses it each frame from the chickAnimation clips. AnimatedModel pairs the model with a
 * HierarchicalModel animator that shares the same root part, so the poses the animator writes land
 * on the parts that are drawn.
 */
package net.mcreator.alexiosmod.client.renderer;

import net.mcreator.alexiosmod.client.model.Modelchick;
import net.mcreator.alexiosmod.client.model.animations.chickAnimation;
import net.mcreator.alexiosmod.entity.ChickEntity;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class ChickRenderer extends MobRenderer<ChickEntity, Modelchick<ChickEntity>> {
	public ChickRenderer(EntityRendererProvider.Context context) {
		super(context, new AnimatedModel(context.bakeLayer(Modelchick.LAYER_LOCATION)), 0.3f);
	}

	@Override
	public ResourceLocation getTextureLocation(ChickEntity entity) {
		return ResourceLocation.parse("alexiosmod:textures/entities/chick.png");
 	}
	private static final class AnimatedModel extends Modelchick<ChickEntity> {
		private final ModelPart root;
		/**
		 * The animator owns no parts of its own, because root() hands back the wrapper's root.
		 */
		private final HierarchicalModel<ChickEntity> animator = new HierarchicalModel<ChickEntity>() {
			public ModelPart root() {
				return AnimatedModel.this.root;
			}

			@Override
			public void setupAnim(ChickEntity entity, float limbSwing, float limbSwingAmount, float age, float netHeadYaw, float headPitch) {
				// Resetting every part first clears the previous frame's offsets, since keyframe
				// animation adds onto the current pose.
				this.root().getAllParts().forEach(ModelPart::resetPose);
				boolean walking = limbSwingAmount > 0.15f;
				// Falling wins over walking: a chick off the ground that sinks faster than 0.03
				// per tick gets the falling clip even when limbSwingAmount is above 0.15. That
				// clip only shows while animationState1 is started. With neither condition true,
				// the parts stay in their reset pose.
				boolean falling = !entity.onGround() && entity.getDeltaMovement().y < -0.03;

				if (falling) {
				    this.animate(entity.animationState1, chickAnimation.falling, age, 1.0F);
				} else if (walking) {
				    this.animateWalk(chickAnimation.walk, limbSwing, limbSwingAmount, 1.0F, 1.0F);
				}

			}
		};

		public AnimatedModel(ModelPart root) {
			super(root);
			this.root = root;
		}

		@Override
		public void setupAnim(ChickEntity entity, float limbSwing, float limbSwingAmount, float age, float netHeadYaw, float headPitch) {
			// The animator runs first, so Modelchick's own setupAnim acts on the already animated
			// pose.
			this.animator.setupAnim(entity, limbSwing, limbSwingAmount, age, netHeadYaw, headPitch);
			super.setupAnim(entity, limbSwing, limbSwingAmount, age, netHeadYaw, headPitch);
		}
	}
}

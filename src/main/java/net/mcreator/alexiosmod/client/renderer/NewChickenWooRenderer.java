/*
 * Renders ChickenEntity with the Modelnew_chicken geometry, a fixed texture and a 0.5 shadow
 * radius, and poses it each frame from the new_chickenAnimation clips. An anonymous
 * HierarchicalModel animator shares the wrapper's root part, so the clips it applies move the
 * parts that are drawn.
 */
package net.mcreator.alexiosmod.client.renderer;

import net.mcreator.alexiosmod.client.model.Modelnew_chicken;
import net.mcreator.alexiosmod.client.model.animations.new_chickenAnimation;
import net.mcreator.alexiosmod.entity.ChickenEntity;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class NewChickenWooRenderer extends MobRenderer<ChickenEntity, Modelnew_chicken<ChickenEntity>> {
	public NewChickenWooRenderer(EntityRendererProvider.Context context) {
		super(context, new AnimatedModel(context.bakeLayer(Modelnew_chicken.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public ResourceLocation getTextureLocation(ChickenEntity entity) {
		return ResourceLocation.parse("alexiosmod:textures/entities/new_chicken.png");
 	}
	private static final class AnimatedModel extends Modelnew_chicken<ChickenEntity> {
		private final ModelPart root;
		private final HierarchicalModel animator = new HierarchicalModel<ChickenEntity>() {
			public ModelPart root() {
				return AnimatedModel.this.root;
			}

			@Override
			public void setupAnim(ChickenEntity entity, float limbSwing, float limbSwingAmount, float age, float netHeadYaw, float headPitch) {
				// Each frame starts from the reset pose, so the clip offsets from the last frame
				// do not pile up.
				this.root().getAllParts().forEach(ModelPart::resetPose);
				// No clip has priority: all six calls run in order and each adds onto the same
				// parts. A state-driven clip only contributes while its AnimationState on the
				// entity is started, so two started states, such as feeding and falling, blend
				// together.
				this.animate(entity.animationState0, new_chickenAnimation.idle, age, 1f);
				// Walk runs every frame without a state and is scaled by limbSwingAmount, so a
				// chicken standing still with an amount of 0 gets no walk offset.
				this.animateWalk(new_chickenAnimation.walk, limbSwing, limbSwingAmount, 1f, 1f);
				this.animate(entity.animationState2, new_chickenAnimation.feeding, age, 1f);
				this.animate(entity.animationState3, new_chickenAnimation.breeding, age, 1f);
				this.animate(entity.animationState4, new_chickenAnimation.falling, age, 1f);
				this.animate(entity.animationState5, new_chickenAnimation.cheer, age, 1f);
			}
		};

		public AnimatedModel(ModelPart root) {
			super(root);
			this.root = root;
		}

		@Override
		public void setupAnim(ChickenEntity entity, float limbSwing, float limbSwingAmount, float age, float netHeadYaw, float headPitch) {
			// The animator runs first, then Modelnew_chicken's own setupAnim acts on the animated
			// pose.
			this.animator.setupAnim(entity, limbSwing, limbSwingAmount, age, netHeadYaw, headPitch);
			super.setupAnim(entity, limbSwing, limbSwingAmount, age, netHeadYaw, headPitch);
		}
	}
}

/*
 * Renders the penguin with keyframe animations for swimming, ice skating, breathing, walking and
 * looking around. A helper HierarchicalModel shares the model's root. Each frame it resets the
 * parts, plays whichever entity animation states are started and, while swimming, tilts the whole
 * body by the entity's pitch. The renderer uses a shadow radius of 0.9.
 */
package net.mcreator.alexiosmod.client.renderer;

import net.mcreator.alexiosmod.client.model.Modelpenguin;
import net.mcreator.alexiosmod.client.model.animations.penguinAnimation;
import net.mcreator.alexiosmod.entity.PenguinEntity;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class PenguinRenderer extends MobRenderer<PenguinEntity, Modelpenguin<PenguinEntity>> {

    public PenguinRenderer(EntityRendererProvider.Context ctx) {
        super(ctx, new AnimatedModel(ctx.bakeLayer(Modelpenguin.LAYER_LOCATION)), 0.9F);
    }

    @Override
    public ResourceLocation getTextureLocation(PenguinEntity entity) {
        return ResourceLocation.parse("alexiosmod:textures/entities/penguin.png");
    }

    private static final class AnimatedModel extends Modelpenguin<PenguinEntity> {

        private final ModelPart root;

        private final HierarchicalModel<PenguinEntity> animator = new HierarchicalModel<>() {
            @Override
            public ModelPart root() {
                return AnimatedModel.this.root;
            }

            @Override
            public void setupAnim(PenguinEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
                this.root().getAllParts().forEach(ModelPart::resetPose);

                // Each clip plays only while its matching animation state on the entity is
                // started, all timed by ageInTicks.
                this.animate(entity.animationState0, penguinAnimation.swimming, ageInTicks, 1.0F);
                this.animate(entity.animationState1, penguinAnimation.ice_skating, ageInTicks, 1.0F);
                this.animate(entity.animationState2, penguinAnimation.breath, ageInTicks, 1.0F);
                // The walk cycle is skipped while swimming, so leg swing from movement does not
                // mix into the swimming clip.
                if (!entity.isPenguinSwimming()) {
                    // Running speeds up the walk phase: a limbSwing of 10 becomes 11.8, while the
                    // swing amplitude stays the same.
                    float walkAnimationSpeed = entity.isPenguinRunning() ? 1.18F : 1.0F;
                    this.animateWalk(penguinAnimation.walk, limbSwing * walkAnimationSpeed, limbSwingAmount, 1.0F, 1.0F);
                }
                this.animate(entity.animationState4, penguinAnimation.look_around, ageInTicks, 1.0F);

                if (entity.isPenguinSwimming()) {
                    // The entity pitch is in degrees and the model wants radians, so 30 degrees
                    // becomes about 0.524.
                    float swimPitch = entity.getXRot() * (float) (Math.PI / 180.0);
                    this.root().xRot += swimPitch;  // Add pitch to the overall root rotation for dive/rise
                }
            }
        };

        public AnimatedModel(ModelPart root) {
            super(root);
            this.root = root;
        }

        @Override
        public void setupAnim(PenguinEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
            // The base setup runs before the animator, whose resetPose then returns every part to
            // its baked pose before applying keyframes, so what renders is the animator's result.
            super.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
            this.animator.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        }
    }
}

/*
 * Renders the moobloom mob with a keyframe-animated model and a separate baby layout. The renderer
 * halves babies in the pose stack, while the nested model drives walking and a state-triggered
 * animation through a helper HierarchicalModel that shares the same root part. Each frame, the
 * helper resets and animates the parts. Then the base model runs its own setup, and finally the
 * baby-only scale, position and visibility changes are applied on top.
 */
package net.mcreator.alexiosmod.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.mcreator.alexiosmod.client.model.Modelmoobloom;
import net.mcreator.alexiosmod.client.model.animations.moobloomAnimation;
import net.mcreator.alexiosmod.entity.MoobloomEntity;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class MoobloomRenderer extends MobRenderer<MoobloomEntity, Modelmoobloom<MoobloomEntity>> {

    public MoobloomRenderer(EntityRendererProvider.Context ctx) {
        // The baked moobloom layer is wrapped in the animated subclass, and the last argument
        // gives a shadow radius of 1.0.
        super(ctx, new AnimatedModel(ctx.bakeLayer(Modelmoobloom.LAYER_LOCATION)), 1.0F);
    }

    @Override
    public ResourceLocation getTextureLocation(MoobloomEntity entity) {
        return ResourceLocation.parse("alexiosmod:textures/entities/moobloom.png");
    }

    @Override
    protected void scale(MoobloomEntity entity, PoseStack poseStack, float partialTickTime) {
        // Babies are drawn at half size and lifted by 0.25 in pose-stack units before the base
        // scale runs, so the smaller body does not sit sunk into the ground.
        if (entity.isBaby()) {
            poseStack.scale(0.5F, 0.5F, 0.5F);
            poseStack.translate(0.0D, 0.25D, 0.0D);
        }
        super.scale(entity, poseStack, partialTickTime);
    }

    private static final class AnimatedModel extends Modelmoobloom<MoobloomEntity> {

        private final ModelPart root;

        /**
         * This anonymous HierarchicalModel points at the same root as the outer model, which lets
         * it use animate and animateWalk on the moobloom's parts without Modelmoobloom supplying
         * those helpers.
         */
        private final HierarchicalModel<MoobloomEntity> animator = new HierarchicalModel<>() {
            @Override
            public ModelPart root() {
                return AnimatedModel.this.root;
            }

            @Override
            public void setupAnim(MoobloomEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
                // One model instance serves every moobloom this renderer draws, so every part is
                // reset first; otherwise keyframe offsets from the previous entity or frame would
                // carry over.
                this.root().getAllParts().forEach(ModelPart::resetPose);

                this.animateWalk(moobloomAnimation.walk, limbSwing, limbSwingAmount, 1.0F, 1.0F);
                // The transformation clip only advances while the entity's animationState1 is
                // started, and ageInTicks supplies its timeline.
                this.animate(entity.animationState1, moobloomAnimation.transformation, ageInTicks, 1.0F);
            }
        };

        public AnimatedModel(ModelPart root) {
            super(root);
            this.root = root;
        }

        @Override
        public void setupAnim(MoobloomEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
            // The animator runs first, then the base setup, and the baby overrides come last so
            // that neither earlier step overwrites them.
            animator.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
            super.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);

            // Babies hide four body children, enlarge the head 1.5 times, shrink the body to 0.85
            // and move the legs inward to x ±3 and z ±5.
            if (entity.isBaby()) {
                this.body.getChild("head_r3").visible = false;
                this.body.getChild("head_r4").visible = false;
                this.body.getChild("head_r5").visible = false;
                this.body.getChild("head_r6").visible = false;

                this.head.xScale = 1.5F;
                this.head.yScale = 1.5F;
                this.head.zScale = 1.5F;
                this.head.y = 5.5F;
                this.head.z = -7.0F;

                this.body.xScale = 0.85F;
                this.body.yScale = 0.85F;
                this.body.zScale = 0.85F;
                this.body.y = 5.0F;

                setBabyLeg(this.leg1);
                setBabyLeg(this.leg2);
                setBabyLeg(this.leg3);
                setBabyLeg(this.leg4);

                this.leg1.x = -3.0F;
                this.leg1.y = 10.0F;
                this.leg1.z = 5.0F;

                this.leg2.x = 3.0F;
                this.leg2.y = 10.0F;
                this.leg2.z = 5.0F;

                this.leg3.x = -3.0F;
                this.leg3.y = 10.0F;
                this.leg3.z = -5.0F;

                this.leg4.x = 3.0F;
                this.leg4.y = 10.0F;
                this.leg4.z = -5.0F;
            } else {
                // The model is shared between babies and adults, so parts hidden for a baby have
                // to be made visible again for each adult, or adults drawn after a baby would be
                // missing them.
                this.body.getChild("head_r3").visible = true;
                this.body.getChild("head_r4").visible = true;
                this.body.getChild("head_r5").visible = true;
                this.body.getChild("head_r6").visible = true;
            }
        }

        /**
         * The legs are narrowed to 0.8 across and shortened to 0.6 in height.
         */
        private static void setBabyLeg(ModelPart leg) {
            leg.xScale = 0.8F;
            leg.yScale = 0.6F;
            leg.zScale = 0.8F;
        }
    }
}

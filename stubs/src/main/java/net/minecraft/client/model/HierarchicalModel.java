// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.function.Function;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/** A model drawn as one tree of parts from its root. */
public abstract class HierarchicalModel<E extends Entity> extends EntityModel<E> {
	public HierarchicalModel() {
		this(RenderType::entityCutoutNoCull);
	}

	public HierarchicalModel(Function<ResourceLocation, RenderType> renderType) {
		super(renderType);
	}

	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int color) {
		root().render(poseStack, buffer, packedLight, packedOverlay, color);
	}

	public abstract ModelPart root();

	private static final org.joml.Vector3f ANIMATION_VECTOR_CACHE = new org.joml.Vector3f();

	public java.util.Optional<ModelPart> getAnyDescendantWithName(String name) {
		if (name.equals("root"))
			return java.util.Optional.of(root());
		return root().getAllParts().filter(part -> part.hasChild(name)).findFirst().map(part -> part.getChild(name));
	}

	/** Poses the parts by the animation at the time its state has run, if it runs. */
	protected void animate(net.minecraft.world.entity.AnimationState state, net.minecraft.client.animation.AnimationDefinition definition, float ageInTicks, float speed) {
		if (state.isStarted())
			net.minecraft.client.animation.KeyframeAnimations.animate(this, definition, (long) (state.getAccumulatedTime(ageInTicks) * speed), 1.0F, ANIMATION_VECTOR_CACHE);
	}

	/** Poses the parts by a walk cycle: its time follows the limb swing, its strength the swing amount. */
	protected void animateWalk(net.minecraft.client.animation.AnimationDefinition definition, float limbSwing, float limbSwingAmount, float maxAnimationSpeed, float animationScaleFactor) {
		long time = (long) (limbSwing * 50.0F * maxAnimationSpeed);
		float scale = Math.min(limbSwingAmount * animationScaleFactor, 1.0F);
		net.minecraft.client.animation.KeyframeAnimations.animate(this, definition, time, scale, ANIMATION_VECTOR_CACHE);
	}
}

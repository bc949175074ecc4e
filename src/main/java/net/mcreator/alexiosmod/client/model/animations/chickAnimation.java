/*
 * Defines two looping keyframe clips for the chick model, walk and falling, which ChickRenderer
 * plays on the parts named left_leg, right_leg, left_wing and right_wing. Each addAnimation call
 * binds one channel to a part name: either a rotation in degrees through degreeVec or a position
 * offset through posVec. Every keyframe blends linearly into the next. The clips are built once as
 * static constants and are only read after that, and a part name has to match a name in the baked
 * model tree for its channel to move anything.
 */
package net.mcreator.alexiosmod.client.model.animations;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;

/**
 * Holds only static AnimationDefinition constants with no per-entity state, so one copy of each
 * clip serves every chick.
 */
public class chickAnimation {
	/**
	 * Walk loops every 0.7917 seconds with the legs in opposite phase: at 0 the left leg is
	 * rotated 42.5° about X while the right leg is at -25°. The left leg's last key equals its
	 * first, so the loop joins without a jump. The right leg's last key sits at 0.75 and equals
	 * its first, so it holds -25° until the loop ends. Values between keys blend linearly, so the
	 * left leg at about 0.146 s is near 21.25°. Each wing channel has a single zero key, which
	 * keeps the wings at their reset pose.
	 */
	public static final AnimationDefinition walk = AnimationDefinition.Builder.withLength(0.7917F)
		.looping() 
		.addAnimation(
			"left_leg",
			new AnimationChannel(AnimationChannel.Targets.ROTATION,
				new Keyframe(0F, KeyframeAnimations.degreeVec(42.5F, 0F, 0F), AnimationChannel.Interpolations.LINEAR),
				new Keyframe(0.2917F, KeyframeAnimations.degreeVec(0F, 0F, 0F), AnimationChannel.Interpolations.LINEAR),
				new Keyframe(0.5417F, KeyframeAnimations.degreeVec(-25F, 0F, 0F), AnimationChannel.Interpolations.LINEAR),
				new Keyframe(0.7917F, KeyframeAnimations.degreeVec(42.5F, 0F, 0F), AnimationChannel.Interpolations.LINEAR)
		))
		.addAnimation(
			"left_leg",
			new AnimationChannel(AnimationChannel.Targets.POSITION,
				new Keyframe(0F, KeyframeAnimations.posVec(0F, 0F, 2F), AnimationChannel.Interpolations.LINEAR),
				new Keyframe(0.2917F, KeyframeAnimations.posVec(0F, 0F, 0F), AnimationChannel.Interpolations.LINEAR),
				new Keyframe(0.5F, KeyframeAnimations.posVec(0F, 1F, -0.83F), AnimationChannel.Interpolations.LINEAR),
				new Keyframe(0.5417F, KeyframeAnimations.posVec(0F, 0F, -1F), AnimationChannel.Interpolations.LINEAR),
				new Keyframe(0.7917F, KeyframeAnimations.posVec(0F, 0F, 2F), AnimationChannel.Interpolations.LINEAR)
		))
		.addAnimation(
			"left_wing",
			new AnimationChannel(AnimationChannel.Targets.ROTATION,
				new Keyframe(0.25F, KeyframeAnimations.degreeVec(0F, 0F, 0F), AnimationChannel.Interpolations.LINEAR)
		))
		.addAnimation(
			"left_wing",
			new AnimationChannel(AnimationChannel.Targets.POSITION,
				new Keyframe(0.25F, KeyframeAnimations.posVec(0F, 0F, 0F), AnimationChannel.Interpolations.LINEAR)
		))
		.addAnimation(
			"right_leg",
			new AnimationChannel(AnimationChannel.Targets.ROTATION,
				new Keyframe(0F, KeyframeAnimations.degreeVec(-25F, 0F, 0F), AnimationChannel.Interpolations.LINEAR),
				new Keyframe(0.2917F, KeyframeAnimations.degreeVec(0F, 0F, 0F), AnimationChannel.Interpolations.LINEAR),
				new Keyframe(0.5F, KeyframeAnimations.degreeVec(40F, 0F, 0F), AnimationChannel.Interpolations.LINEAR),
				new Keyframe(0.75F, KeyframeAnimations.degreeVec(-25F, 0F, 0F), AnimationChannel.Interpolations.LINEAR)
		))
		.addAnimation(
			"right_leg",
			new AnimationChannel(AnimationChannel.Targets.POSITION,
				new Keyframe(0F, KeyframeAnimations.posVec(0F, 1F, -1F), AnimationChannel.Interpolations.LINEAR),
				new Keyframe(0.2917F, KeyframeAnimations.posVec(0F, 0F, 0F), AnimationChannel.Interpolations.LINEAR),
				new Keyframe(0.5F, KeyframeAnimations.posVec(0F, 0F, 2F), AnimationChannel.Interpolations.LINEAR),
				new Keyframe(0.75F, KeyframeAnimations.posVec(0F, 1F, -1F), AnimationChannel.Interpolations.LINEAR)
		))
		.addAnimation(
			"right_wing",
			new AnimationChannel(AnimationChannel.Targets.ROTATION,
				new Keyframe(0.25F, KeyframeAnimations.degreeVec(0F, 0F, 0F), AnimationChannel.Interpolations.LINEAR)
		))
		.addAnimation(
			"right_wing",
			new AnimationChannel(AnimationChannel.Targets.POSITION,
				new Keyframe(0.25F, KeyframeAnimations.posVec(0F, 0F, 0F), AnimationChannel.Interpolations.LINEAR)
		))
	.build();
	/**
	 * Falling loops every second and flaps both wings about Z. The left wing swings from -115° at
	 * 0 to 0° at 0.5 and back, and the right wing from 97.5° to 0° and back, so at 0.25 s the left
	 * wing sits at -57.5°. The position channels lift the wings at the loop ends, to (1, 2.5, 0)
	 * on the left and (0, 3, 0) on the right, and return them to zero at 0.5. Extra keys at 0.2083
	 * and 0.75 bend the path in between. Each channel's first and last keys match, so the loop has
	 * no seam.
	 */
	public static final AnimationDefinition falling = AnimationDefinition.Builder.withLength(1F)
		.looping() 
		.addAnimation(
			"left_wing",
			new AnimationChannel(AnimationChannel.Targets.ROTATION,
				new Keyframe(0F, KeyframeAnimations.degreeVec(0F, 0F, -115F), AnimationChannel.Interpolations.LINEAR),
				new Keyframe(0.5F, KeyframeAnimations.degreeVec(0F, 0F, 0F), AnimationChannel.Interpolations.LINEAR),
				new Keyframe(1F, KeyframeAnimations.degreeVec(0F, 0F, -115F), AnimationChannel.Interpolations.LINEAR)
		))
		.addAnimation(
			"left_wing",
			new AnimationChannel(AnimationChannel.Targets.POSITION,
				new Keyframe(0F, KeyframeAnimations.posVec(1F, 2.5F, 0F), AnimationChannel.Interpolations.LINEAR),
				new Keyframe(0.2083F, KeyframeAnimations.posVec(1.58F, 1.46F, 0F), AnimationChannel.Interpolations.LINEAR),
				new Keyframe(0.5F, KeyframeAnimations.posVec(0F, 0F, 0F), AnimationChannel.Interpolations.LINEAR),
				new Keyframe(0.75F, KeyframeAnimations.posVec(1.46F, 1.16F, 0F), AnimationChannel.Interpolations.LINEAR),
				new Keyframe(1F, KeyframeAnimations.posVec(1F, 2.5F, 0F), AnimationChannel.Interpolations.LINEAR)
		))
		.addAnimation(
			"right_wing",
			new AnimationChannel(AnimationChannel.Targets.ROTATION,
				new Keyframe(0F, KeyframeAnimations.degreeVec(0F, 0F, 97.5F), AnimationChannel.Interpolations.LINEAR),
				new Keyframe(0.5F, KeyframeAnimations.degreeVec(0F, 0F, 0F), AnimationChannel.Interpolations.LINEAR),
				new Keyframe(1F, KeyframeAnimations.degreeVec(0F, 0F, 97.5F), AnimationChannel.Interpolations.LINEAR)
		))
		.addAnimation(
			"right_wing",
			new AnimationChannel(AnimationChannel.Targets.POSITION,
				new Keyframe(0F, KeyframeAnimations.posVec(0F, 3F, 0F), AnimationChannel.Interpolations.LINEAR),
				new Keyframe(0.2083F, KeyframeAnimations.posVec(-1F, 1.75F, 0F), AnimationChannel.Interpolations.LINEAR),
				new Keyframe(0.5F, KeyframeAnimations.posVec(0F, 0F, 0F), AnimationChannel.Interpolations.LINEAR),
				new Keyframe(0.75F, KeyframeAnimations.posVec(-1F, 1.39F, 0F), AnimationChannel.Interpolations.LINEAR),
				new Keyframe(1F, KeyframeAnimations.posVec(0F, 3F, 0F), AnimationChannel.Interpolations.LINEAR)
		))
	.build();
}

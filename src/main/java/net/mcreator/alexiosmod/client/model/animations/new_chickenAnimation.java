/*
 * Holds six looping keyframe animations, each moving one part named by string. That string must
 * match a part name in the model for the channel to act. degreeVec takes degrees, and posVec takes
 * pixels with Y flipped so positive is up. Every clip ends on the same keyframe it starts with, so
 * each loop repeats smoothly.
 */
package net.mcreator.alexiosmod.client.model.animations;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;

// Placeholder animations: one channel each
public class new_chickenAnimation {
	/**
	 * Two-second yaw sweep of the head: 0° to 20° at 1 s and back, so at 0.5 s it is at 10°.
	 */
	public static final AnimationDefinition idle = AnimationDefinition.Builder.withLength(2F).looping()
		.addAnimation("head", new AnimationChannel(AnimationChannel.Targets.ROTATION,
			new Keyframe(0F, KeyframeAnimations.degreeVec(0F, 0F, 0F), AnimationChannel.Interpolations.LINEAR),
			new Keyframe(1F, KeyframeAnimations.degreeVec(0F, 20F, 0F), AnimationChannel.Interpolations.LINEAR),
			new Keyframe(2F, KeyframeAnimations.degreeVec(0F, 0F, 0F), AnimationChannel.Interpolations.LINEAR)))
		.build();

	/**
	 * Only "left_leg" swings, from 30° to -30° and back each second; at 0.25 s it passes 0°.
	 */
	public static final AnimationDefinition walk = AnimationDefinition.Builder.withLength(1F).looping()
		.addAnimation("left_leg", new AnimationChannel(AnimationChannel.Targets.ROTATION,
			new Keyframe(0F, KeyframeAnimations.degreeVec(30F, 0F, 0F), AnimationChannel.Interpolations.LINEAR),
			new Keyframe(0.5F, KeyframeAnimations.degreeVec(-30F, 0F, 0F), AnimationChannel.Interpolations.LINEAR),
			new Keyframe(1F, KeyframeAnimations.degreeVec(30F, 0F, 0F), AnimationChannel.Interpolations.LINEAR)))
		.build();

	/**
	 * Head pitch climbs linearly to 60° at 1 s and returns at 2 s, reaching 30° at 0.5 s.
	 */
	public static final AnimationDefinition feeding = AnimationDefinition.Builder.withLength(2F).looping()
		.addAnimation("head", new AnimationChannel(AnimationChannel.Targets.ROTATION,
			new Keyframe(0F, KeyframeAnimations.degreeVec(0F, 0F, 0F), AnimationChannel.Interpolations.LINEAR),
			new Keyframe(1F, KeyframeAnimations.degreeVec(60F, 0F, 0F), AnimationChannel.Interpolations.LINEAR),
			new Keyframe(2F, KeyframeAnimations.degreeVec(0F, 0F, 0F), AnimationChannel.Interpolations.LINEAR)))
		.build();

	/**
	 * Y of -1 through posVec lowers the body one pixel at 0.5 s; at 0.25 s it is half a pixel
	 * down.
	 */
	public static final AnimationDefinition breeding = AnimationDefinition.Builder.withLength(1F).looping()
		.addAnimation("body", new AnimationChannel(AnimationChannel.Targets.POSITION,
			new Keyframe(0F, KeyframeAnimations.posVec(0F, 0F, 0F), AnimationChannel.Interpolations.LINEAR),
			new Keyframe(0.5F, KeyframeAnimations.posVec(0F, -1F, 0F), AnimationChannel.Interpolations.LINEAR),
			new Keyframe(1F, KeyframeAnimations.posVec(0F, 0F, 0F), AnimationChannel.Interpolations.LINEAR)))
		.build();

	/**
	 * Left wing rolls to -90° about Z in 0.25 s and back by 0.5 s, making two flaps per second.
	 */
	public static final AnimationDefinition falling = AnimationDefinition.Builder.withLength(0.5F).looping()
		.addAnimation("left_wing", new AnimationChannel(AnimationChannel.Targets.ROTATION,
			new Keyframe(0F, KeyframeAnimations.degreeVec(0F, 0F, 0F), AnimationChannel.Interpolations.LINEAR),
			new Keyframe(0.25F, KeyframeAnimations.degreeVec(0F, 0F, -90F), AnimationChannel.Interpolations.LINEAR),
			new Keyframe(0.5F, KeyframeAnimations.degreeVec(0F, 0F, 0F), AnimationChannel.Interpolations.LINEAR)))
		.build();

	/**
	 * The same timing as the left-wing clip, but with +90° on the right wing, which swings it the
	 * opposite way about Z.
	 */
	public static final AnimationDefinition cheer = AnimationDefinition.Builder.withLength(0.5F).looping()
		.addAnimation("right_wing", new AnimationChannel(AnimationChannel.Targets.ROTATION,
			new Keyframe(0F, KeyframeAnimations.degreeVec(0F, 0F, 0F), AnimationChannel.Interpolations.LINEAR),
			new Keyframe(0.25F, KeyframeAnimations.degreeVec(0F, 0F, 90F), AnimationChannel.Interpolations.LINEAR),
			new Keyframe(0.5F, KeyframeAnimations.degreeVec(0F, 0F, 0F), AnimationChannel.Interpolations.LINEAR)))
		.build();
}

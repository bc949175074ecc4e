/*
 * Holds five looping keyframe animations. Each drives a single part picked by its string name,
 * which must equal a model part's name for the channel to take effect. Angles go in as degrees
 * through degreeVec, and offsets in pixels through posVec, where positive Y means up.
 */
package net.mcreator.alexiosmod.client.model.animations;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;

// Placeholder animations: one channel each
public class penguinAnimation {
	/**
	 * The body rolls to 10° about Z at 0.5 s and back by 1 s; at 0.25 s it is at 5°.
	 */
	public static final AnimationDefinition swimming = AnimationDefinition.Builder.withLength(1F).looping()
		.addAnimation("body", new AnimationChannel(AnimationChannel.Targets.ROTATION,
			new Keyframe(0F, KeyframeAnimations.degreeVec(0F, 0F, 0F), AnimationChannel.Interpolations.LINEAR),
			new Keyframe(0.5F, KeyframeAnimations.degreeVec(0F, 0F, 10F), AnimationChannel.Interpolations.LINEAR),
			new Keyframe(1F, KeyframeAnimations.degreeVec(0F, 0F, 0F), AnimationChannel.Interpolations.LINEAR)))
		.build();

	/**
	 * posVec flips Y, so -2 sinks the body two pixels at mid-loop.
	 */
	public static final AnimationDefinition ice_skating = AnimationDefinition.Builder.withLength(1F).looping()
		.addAnimation("body", new AnimationChannel(AnimationChannel.Targets.POSITION,
			new Keyframe(0F, KeyframeAnimations.posVec(0F, 0F, 0F), AnimationChannel.Interpolations.LINEAR),
			new Keyframe(0.5F, KeyframeAnimations.posVec(0F, -2F, 0F), AnimationChannel.Interpolations.LINEAR),
			new Keyframe(1F, KeyframeAnimations.posVec(0F, 0F, 0F), AnimationChannel.Interpolations.LINEAR)))
		.build();

	/**
	 * A slow rise of half a pixel over one second, back down by two; at 0.5 s the body is 0.25
	 * pixels up.
	 */
	public static final AnimationDefinition breath = AnimationDefinition.Builder.withLength(2F).looping()
		.addAnimation("body", new AnimationChannel(AnimationChannel.Targets.POSITION,
			new Keyframe(0F, KeyframeAnimations.posVec(0F, 0F, 0F), AnimationChannel.Interpolations.LINEAR),
			new Keyframe(1F, KeyframeAnimations.posVec(0F, 0.5F, 0F), AnimationChannel.Interpolations.LINEAR),
			new Keyframe(2F, KeyframeAnimations.posVec(0F, 0F, 0F), AnimationChannel.Interpolations.LINEAR)))
		.build();

	/**
	 * Only "left_leg" swings, ±30° about X over one second.
	 */
	public static final AnimationDefinition walk = AnimationDefinition.Builder.withLength(1F).looping()
		.addAnimation("left_leg", new AnimationChannel(AnimationChannel.Targets.ROTATION,
			new Keyframe(0F, KeyframeAnimations.degreeVec(30F, 0F, 0F), AnimationChannel.Interpolations.LINEAR),
			new Keyframe(0.5F, KeyframeAnimations.degreeVec(-30F, 0F, 0F), AnimationChannel.Interpolations.LINEAR),
			new Keyframe(1F, KeyframeAnimations.degreeVec(30F, 0F, 0F), AnimationChannel.Interpolations.LINEAR)))
		.build();

	/**
	 * The head turns to 45° of yaw at 1 s and back at 2 s, passing 22.5° at 0.5 s.
	 */
	public static final AnimationDefinition look_around = AnimationDefinition.Builder.withLength(2F).looping()
		.addAnimation("head", new AnimationChannel(AnimationChannel.Targets.ROTATION,
			new Keyframe(0F, KeyframeAnimations.degreeVec(0F, 0F, 0F), AnimationChannel.Interpolations.LINEAR),
			new Keyframe(1F, KeyframeAnimations.degreeVec(0F, 45F, 0F), AnimationChannel.Interpolations.LINEAR),
			new Keyframe(2F, KeyframeAnimations.degreeVec(0F, 0F, 0F), AnimationChannel.Interpolations.LINEAR)))
		.build();
}

/*
 * Holds looping keyframe animations as constants, each naming one model part by string. A channel
 * only moves a part whose name matches that string. Rotation keyframes are given in degrees
 * through degreeVec, and positions in pixels through posVec. Each clip's first and last keyframes
 * are equal, so the loop wraps without a jump.
 */
package net.mcreator.alexiosmod.client.model.animations;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;

// Placeholder animations: one channel each
public class moobloomAnimation {
	/**
	 * One-second loop on "leg1" alone, from 30° to -30° about X and back. With linear steps the
	 * angle passes 0° at 0.25 s and 0.75 s.
	 */
	public static final AnimationDefinition walk = AnimationDefinition.Builder.withLength(1F).looping()
		.addAnimation("leg1", new AnimationChannel(AnimationChannel.Targets.ROTATION,
			new Keyframe(0F, KeyframeAnimations.degreeVec(30F, 0F, 0F), AnimationChannel.Interpolations.LINEAR),
			new Keyframe(0.5F, KeyframeAnimations.degreeVec(-30F, 0F, 0F), AnimationChannel.Interpolations.LINEAR),
			new Keyframe(1F, KeyframeAnimations.degreeVec(30F, 0F, 0F), AnimationChannel.Interpolations.LINEAR)))
		.build();

	/**
	 * posVec flips Y, so 2 raises the body two pixels at 0.3 s before it drops back by 0.6 s; at
	 * 0.15 s it is one pixel up.
	 */
	public static final AnimationDefinition transformation = AnimationDefinition.Builder.withLength(0.6F).looping()
		.addAnimation("body", new AnimationChannel(AnimationChannel.Targets.POSITION,
			new Keyframe(0F, KeyframeAnimations.posVec(0F, 0F, 0F), AnimationChannel.Interpolations.LINEAR),
			new Keyframe(0.3F, KeyframeAnimations.posVec(0F, 2F, 0F), AnimationChannel.Interpolations.LINEAR),
			new Keyframe(0.6F, KeyframeAnimations.posVec(0F, 0F, 0F), AnimationChannel.Interpolations.LINEAR)))
		.build();
}

// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package com.mojang.math;

import org.joml.Quaternionf;

/** A rotation axis: gives the rotation by an angle about it. */
@FunctionalInterface
public interface Axis {
	Axis XP = radians -> new Quaternionf().rotationX(radians);
	Axis ZP = radians -> new Quaternionf().rotationZ(radians);

	Quaternionf rotation(float radians);

	default Quaternionf rotationDegrees(float degrees) {
		return rotation((float) Math.toRadians(degrees));
	}
}

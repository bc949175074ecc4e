// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package com.mojang.blaze3d.vertex;

/** The stack of transforms a renderer draws with: the top pose is a matrix the calls below multiply. */
public class PoseStack {
	private final java.util.ArrayDeque<org.joml.Matrix4f> poses = new java.util.ArrayDeque<>(java.util.List.of(new org.joml.Matrix4f()));

	public void translate(double x, double y, double z) {
		poses.getLast().translate((float) x, (float) y, (float) z);
	}

	public void scale(float x, float y, float z) {
		poses.getLast().scale(x, y, z);
	}

	public void mulPose(org.joml.Quaternionf rotation) {
		poses.getLast().rotate(rotation);
	}

	public void pushPose() {
		poses.addLast(new org.joml.Matrix4f(poses.getLast()));
	}

	public void popPose() {
		poses.removeLast();
	}

	/** The top pose. */
	public org.joml.Matrix4f pose() {
		return poses.getLast();
	}
}

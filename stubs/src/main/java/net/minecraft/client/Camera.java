// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.client;

import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.Vec3;

/** The point the world is seen from. */
public class Camera {
	private Vec3 position = Vec3.ZERO;
	private BlockPos blockPosition = BlockPos.containing(0.0, 0.0, 0.0);

	public Vec3 getPosition() {
		return position;
	}

	public BlockPos getBlockPosition() {
		return blockPosition;
	}

	public void setPosition(double x, double y, double z) {
		this.position = new Vec3(x, y, z);
		this.blockPosition = BlockPos.containing(x, y, z);
	}

	// Client mixins helper: the level seen, and the fluid the camera is in.
	private net.minecraft.world.level.BlockGetter level;

	/** Places the camera at the entity's eyes in its level. */
	public void setup(net.minecraft.world.level.BlockGetter level, net.minecraft.world.entity.Entity entity, boolean detached, boolean thirdPersonReverse, float partialTick) {
		this.level = level;
		Vec3 eyes = entity.getEyePosition();
		setPosition(eyes.x, eyes.y, eyes.z);
	}

	public net.minecraft.world.level.material.FogType getFluidInCamera() {
		if (level == null)
			return net.minecraft.world.level.material.FogType.NONE;
		net.minecraft.world.level.material.FluidState fluid = level.getFluidState(blockPosition);
		if (fluid.is(net.minecraft.tags.FluidTags.WATER))
			return net.minecraft.world.level.material.FogType.WATER;
		if (fluid.is(net.minecraft.tags.FluidTags.LAVA))
			return net.minecraft.world.level.material.FogType.LAVA;
		return net.minecraft.world.level.material.FogType.NONE;
	}
}

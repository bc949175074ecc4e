// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public abstract class FlyingMob extends Mob {
	protected FlyingMob(EntityType<? extends FlyingMob> type, Level level) {
		super(type, level);
	}

	/** Flies: moves by the input and its motion, slowed by the air (or water), with no gravity. */
	@Override
	public void travel(net.minecraft.world.phys.Vec3 input) {
		moveRelative(0.02F, input);
		move(MoverType.SELF, getDeltaMovement());
		setDeltaMovement(getDeltaMovement().scale(isInWater() ? 0.8 : 0.91));
	}
}

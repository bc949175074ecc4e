// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** Plain navigation: heads straight for the target (or a followed entity) until the mob is close to it. */
public abstract class PathNavigation {
	protected final Mob mob;
	protected final Level level;
	protected Vec3 target;
	protected Entity targetEntity;
	protected double speedModifier;
	private int stuckTicks;

	protected PathNavigation(Mob mob, Level level) {
		this.mob = mob;
		this.level = level;
	}

	public boolean moveTo(double x, double y, double z, double speed) {
		target = new Vec3(x, y, z);
		targetEntity = null;
		speedModifier = speed;
		stuckTicks = 0;
		return true;
	}

	public boolean moveTo(Entity entity, double speed) {
		moveTo(entity.getX(), entity.getY(), entity.getZ(), speed);
		targetEntity = entity;
		return true;
	}

	public void stop() {
		target = null;
		targetEntity = null;
	}

	public boolean isDone() {
		return target == null;
	}

	public boolean isInProgress() {
		return target != null;
	}

	public Vec3 getTargetPos() {
		return target;
	}

	/** Closeness that counts as arrived: half a block horizontally, at about the target's height. */
	protected boolean reached() {
		double dx = target.x - mob.getX(), dz = target.z - mob.getZ();
		return dx * dx + dz * dz < 0.25 && Math.abs(target.y - mob.getY()) < 1.5;
	}

	public void tick() {
		if (target == null)
			return;
		if (targetEntity != null) {
			if (!targetEntity.isAlive()) {
				stop();
				return;
			}
			target = targetEntity.position();
		}
		if (reached()) {
			stop();
			return;
		}
		// a mob that has not moved for 100 ticks gives up
		if (mob.getDeltaMovement().horizontalDistanceSqr() < 1.0E-6 && ++stuckTicks > 100) {
			stop();
			return;
		}
		mob.getMoveControl().setWantedPosition(target.x, target.y, target.z, speedModifier);
	}

	/** A path to the position (the stand-in walks straight, so any position in the level can be reached). */
	public net.minecraft.world.level.pathfinder.Path createPath(net.minecraft.core.BlockPos pos, int accuracy) {
		return new net.minecraft.world.level.pathfinder.Path(pos);
	}
}

// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

/** A mob that was just hurt (or burns) runs to a random spot nearby. */
public class PanicGoal extends Goal {
	protected final PathfinderMob mob;
	protected final double speedModifier;
	protected double posX, posY, posZ;
	protected boolean isRunning;

	public PanicGoal(PathfinderMob mob, double speedModifier) {
		this.mob = mob;
		this.speedModifier = speedModifier;
		setFlags(EnumSet.of(Flag.MOVE));
	}

	@Override
	public boolean canUse() {
		if (!shouldPanic())
			return false;
		return findRandomPosition();
	}

	protected boolean shouldPanic() {
		return mob.getLastHurtByMob() != null && mob.hurtTime > 0 || mob.isOnFire();
	}

	protected boolean findRandomPosition() {
		Vec3 pos = RandomStrollGoal.randomPos(mob, 5, 4);
		if (pos == null)
			return false;
		posX = pos.x;
		posY = pos.y;
		posZ = pos.z;
		return true;
	}

	@Override
	public void start() {
		mob.getNavigation().moveTo(posX, posY, posZ, speedModifier);
		isRunning = true;
	}

	@Override
	public void stop() {
		isRunning = false;
	}

	@Override
	public boolean canContinueToUse() {
		return !mob.getNavigation().isDone();
	}
}

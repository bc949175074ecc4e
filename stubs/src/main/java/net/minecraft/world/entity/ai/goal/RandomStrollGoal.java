// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

/** Once in a while (1 in interval) the mob walks to a random spot nearby. */
public class RandomStrollGoal extends Goal {
	protected final PathfinderMob mob;
	protected double wantedX, wantedY, wantedZ;
	protected final double speedModifier;
	protected int interval;

	public RandomStrollGoal(PathfinderMob mob, double speedModifier) {
		this(mob, speedModifier, 120);
	}

	public RandomStrollGoal(PathfinderMob mob, double speedModifier, int interval) {
		this.mob = mob;
		this.speedModifier = speedModifier;
		this.interval = interval;
		setFlags(EnumSet.of(Flag.MOVE));
	}

	@Override
	public boolean canUse() {
		if (mob.isVehicle() || mob.getRandom().nextInt(interval) != 0)
			return false;
		Vec3 pos = getPosition();
		if (pos == null)
			return false;
		wantedX = pos.x;
		wantedY = pos.y;
		wantedZ = pos.z;
		return true;
	}

	protected Vec3 getPosition() {
		return randomPos(mob, 10, 7);
	}

	/** A random standing spot within the horizontal and vertical range: air with a collision block below. */
	static Vec3 randomPos(PathfinderMob mob, int horizontal, int vertical) {
		for (int i = 0; i < 10; i++) {
			int x = mob.blockPosition().getX() + mob.getRandom().nextInt(2 * horizontal + 1) - horizontal;
			int z = mob.blockPosition().getZ() + mob.getRandom().nextInt(2 * horizontal + 1) - horizontal;
			int y = mob.blockPosition().getY() + mob.getRandom().nextInt(2 * vertical + 1) - vertical;
			BlockPos pos = new BlockPos(x, y, z);
			if (!mob.level().hasBlockCollision(pos) && mob.level().hasBlockCollision(pos.below()))
				return Vec3.atBottomCenterOf(pos);
		}
		return null;
	}

	@Override
	public boolean canContinueToUse() {
		return !mob.getNavigation().isDone() && !mob.isVehicle();
	}

	@Override
	public void start() {
		mob.getNavigation().moveTo(wantedX, wantedY, wantedZ, speedModifier);
	}

	@Override
	public void stop() {
		mob.getNavigation().stop();
	}
}

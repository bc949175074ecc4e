// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;

/** A goal that picks the mob's target; it keeps it while the target lives and stays in follow range. */
public abstract class TargetGoal extends Goal {
	protected final Mob mob;
	protected LivingEntity targetMob;

	public TargetGoal(Mob mob) {
		this.mob = mob;
	}

	protected double getFollowDistance() {
		return mob.getAttributeValue(net.minecraft.world.entity.ai.attributes.Attributes.FOLLOW_RANGE);
	}

	@Override
	public boolean canContinueToUse() {
		LivingEntity target = mob.getTarget();
		if (target == null)
			target = targetMob;
		if (target == null || !target.isAlive())
			return false;
		double d = getFollowDistance();
		if (mob.distanceToSqr(target) > d * d)
			return false;
		mob.setTarget(target);
		return true;
	}

	@Override
	public void stop() {
		mob.setTarget(null);
		targetMob = null;
	}
}

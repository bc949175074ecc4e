// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.entity.ai.control;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Mob;

/** Walks a mob toward the wanted position: turns it that way and sets its forward speed; jumps up a block. */
public class MoveControl implements Control {
	protected final Mob mob;
	protected double wantedX, wantedY, wantedZ;
	protected double speedModifier;
	protected Operation operation = Operation.WAIT;

	public MoveControl(Mob mob) {
		this.mob = mob;
	}

	public boolean hasWanted() {
		return operation == Operation.MOVE_TO;
	}

	public void setWantedPosition(double x, double y, double z, double speed) {
		wantedX = x;
		wantedY = y;
		wantedZ = z;
		speedModifier = speed;
		if (operation != Operation.JUMPING)
			operation = Operation.MOVE_TO;
	}

	public double getWantedX() {
		return wantedX;
	}

	public double getWantedY() {
		return wantedY;
	}

	public double getWantedZ() {
		return wantedZ;
	}

	public void tick() {
		if (operation == Operation.MOVE_TO) {
			operation = Operation.WAIT;
			double dx = wantedX - mob.getX(), dz = wantedZ - mob.getZ(), dy = wantedY - mob.getY();
			double d2 = dx * dx + dy * dy + dz * dz;
			if (d2 < 2.5E-7) {
				mob.setZza(0.0F);
				return;
			}
			float yaw = (float) (Mth.atan2(dz, dx) * (180.0 / Math.PI)) - 90.0F;
			mob.setYRot(rotlerp(mob.getYRot(), yaw, 90.0F));
			mob.setSpeed((float) (speedModifier * mob.getAttributeValue(net.minecraft.world.entity.ai.attributes.Attributes.MOVEMENT_SPEED)));
			// Vanilla also jumps at a block with a collision shape ahead, except doors and fences;
			// this stub checks height only.
			if (dy > mob.maxUpStep() && dx * dx + dz * dz < Math.max(1.0F, mob.getBbWidth())) {
				// Vanilla triggers the jump control instead of setting the flag.
				mob.setJumping(true);
				operation = Operation.JUMPING;
			}
		} else if (operation == Operation.JUMPING) {
			mob.setSpeed((float) (speedModifier * mob.getAttributeValue(net.minecraft.world.entity.ai.attributes.Attributes.MOVEMENT_SPEED)));
			if (mob.onGround()) {
				mob.setJumping(false);
				operation = Operation.WAIT;
			}
		} else {
			// STRAFE lands here too and only stops the mob, whereas vanilla moves it sideways.
			mob.setZza(0.0F);
		}
	}

	protected float rotlerp(float from, float to, float max) {
		float diff = Mth.clamp(Mth.wrapDegrees(to - from), -max, max);
		float result = from + diff;
		if (result < 0.0F)
			result += 360.0F;
		else if (result > 360.0F)
			result -= 360.0F;
		return result;
	}

	public enum Operation {
		WAIT, MOVE_TO, STRAFE, JUMPING
	}
}

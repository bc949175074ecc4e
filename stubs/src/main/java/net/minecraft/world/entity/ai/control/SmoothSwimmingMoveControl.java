// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;

/** Move control for swimmers: moves in three dimensions toward the wanted position. */
public class SmoothSwimmingMoveControl extends MoveControl {
	private final float inWaterSpeedModifier;

	public SmoothSwimmingMoveControl(Mob mob, int maxTurnX, int maxTurnY, float inWaterSpeedModifier, float outsideWaterSpeedModifier, boolean applyGravity) {
		super(mob);
		this.inWaterSpeedModifier = inWaterSpeedModifier;
	}

	@Override
	public void tick() {
		if (operation == Operation.MOVE_TO) {
			double dx = wantedX - mob.getX(), dy = wantedY - mob.getY(), dz = wantedZ - mob.getZ();
			double d = Math.sqrt(dx * dx + dy * dy + dz * dz);
			if (d < 1.0E-3) {
				operation = Operation.WAIT;
				mob.setZza(0.0F);
				return;
			}
			float yaw = (float) (Math.atan2(dz, dx) * (180.0 / Math.PI)) - 90.0F;
			mob.setYRot(rotlerp(mob.getYRot(), yaw, 10.0F));
			float speed = (float) (speedModifier * mob.getAttributeValue(net.minecraft.world.entity.ai.attributes.Attributes.MOVEMENT_SPEED)) * inWaterSpeedModifier;
			mob.setSpeed(speed);
			mob.setDeltaMovement(mob.getDeltaMovement().add(0.0, dy / d * speed * 0.5, 0.0));
		} else {
			mob.setSpeed(0.0F);
		}
	}
}

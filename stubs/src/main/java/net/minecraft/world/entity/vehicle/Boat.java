// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.entity.vehicle;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * A boat: while it carries a passenger, the paddle input turns it and pushes it along its
 * heading (0.04 a tick forward); it then moves and its motion slows by 0.9.
 */
public class Boat extends Entity {
	private boolean inputLeft;
	private boolean inputRight;
	private boolean inputUp;
	private boolean inputDown;
	private float deltaRotation;

	public Boat(EntityType<? extends Boat> type, Level level) {
		super(type, level);
	}

	/** A boat seats two. */
	@Override
	protected boolean canAddPassenger(Entity passenger) {
		return this.getPassengers().size() < 2;
	}

	public void setInput(boolean left, boolean right, boolean up, boolean down) {
		this.inputLeft = left;
		this.inputRight = right;
		this.inputUp = up;
		this.inputDown = down;
	}

	@Override
	public void tick() {
		super.tick();
		if (!this.getPassengers().isEmpty())
			this.controlBoat();
		Vec3 motion = this.getDeltaMovement();
		this.setPos(this.getX() + motion.x, this.getY() + motion.y, this.getZ() + motion.z);
		this.setDeltaMovement(motion.scale(0.9D));
		this.deltaRotation *= 0.9F;
	}

	private void controlBoat() {
		float f = 0.0F;
		if (this.inputLeft)
			--this.deltaRotation;
		if (this.inputRight)
			++this.deltaRotation;
		if (this.inputRight != this.inputLeft && !this.inputUp && !this.inputDown)
			f += 0.005F;
		this.setYRot(this.getYRot() + this.deltaRotation);
		if (this.inputUp)
			f += 0.04F;
		if (this.inputDown)
			f -= 0.005F;
		float yRad = this.getYRot() * ((float) Math.PI / 180F);
		this.setDeltaMovement(this.getDeltaMovement().add((double) (-(float) Math.sin(yRad) * f), 0.0D, (double) ((float) Math.cos(yRad) * f)));
	}
}

// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

/** A ghast's fireball: flies straight (no gravity) and hits for 6 damage. */
public class LargeFireball extends Projectile {
	private int explosionPower = 1;

	public LargeFireball(EntityType<? extends LargeFireball> type, Level level) {
		super(type, level);
	}

	public LargeFireball(Level level, LivingEntity owner, Vec3 movement, int explosionPower) {
		super(EntityType.FIREBALL, level);
		this.setOwner(owner);
		this.setPos(owner.getX(), owner.getY(), owner.getZ());
		this.setDeltaMovement(movement.normalize().scale(0.1D));
		this.explosionPower = explosionPower;
	}

	@Override
	protected float getGravity() {
		return 0.0F;
	}

	@Override
	protected void onHitEntity(EntityHitResult result) {
		super.onHitEntity(result);
		result.getEntity().hurt(this.damageSources().fireball(this, this.getOwner()), 6.0F);
	}
}

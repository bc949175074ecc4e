// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

/**
 * A thrown or shot entity: each tick it moves by its motion, slows and falls; the first living
 * entity (not its owner) whose box it passes into is hit, and then it is gone.
 */
public abstract class Projectile extends Entity {
	private Entity owner;

	protected Projectile(EntityType<? extends Projectile> type, Level level) {
		super(type, level);
	}

	public Entity getOwner() {
		return owner;
	}

	public void setOwner(Entity owner) {
		this.owner = owner;
	}

	/** Aims along (x, y, z) at the given speed, spread by inaccuracy. */
	public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
		Vec3 dir = new Vec3(x, y, z).normalize();
		dir = dir.add(this.random.triangle(0.0D, 0.0172275D * inaccuracy), this.random.triangle(0.0D, 0.0172275D * inaccuracy), this.random.triangle(0.0D, 0.0172275D * inaccuracy));
		this.setDeltaMovement(dir.scale(velocity));
	}

	protected float getGravity() {
		return 0.03F;
	}

	@Override
	public void tick() {
		super.tick();
		if (this.isRemoved())
			return;
		Vec3 from = this.position();
		Vec3 motion = this.getDeltaMovement();
		Vec3 to = from.add(motion);
		if (!this.level().isClientSide) {
			int steps = Math.max(1, (int) Math.ceil(motion.length() / 0.25D));
			for (int i = 1; i <= steps; i++) {
				Vec3 at = from.add(motion.scale((double) i / steps));
				for (Entity entity : this.level().getAllEntities()) {
					if (entity == this || entity == owner || !(entity instanceof LivingEntity) || !entity.isAlive())
						continue;
					AABB box = entity.getBoundingBox().inflate(0.3D);
					if (box.contains(at) && this.impact(new EntityHitResult(entity)))
						return;
				}
				net.minecraft.core.BlockPos blockPos = net.minecraft.core.BlockPos.containing(at);
				if (!this.level().getBlockState(blockPos).getCollisionShape(this.level(), blockPos).isEmpty()
						&& this.impact(new net.minecraft.world.phys.BlockHitResult(at, net.minecraft.core.Direction.getNearest(-motion.x, -motion.y, -motion.z), blockPos, false)))
					return;
			}
		}
		this.setPos(to.x, to.y, to.z);
		this.setDeltaMovement(motion.scale(0.99D).add(0.0D, -this.getGravity(), 0.0D));
	}

	/**
	 * A hit found on this tick's move: ProjectileImpactEvent first (cancelled: the projectile flies on), then the
	 * hit takes effect where the projectile is (its place before the move, as in the game) and it is gone.
	 */
	private boolean impact(net.minecraft.world.phys.HitResult result) {
		if (net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.entity.ProjectileImpactEvent(this, result)).isCanceled())
			return false;
		this.onHit(result);
		this.discard();
		return true;
	}

	protected void onHit(net.minecraft.world.phys.HitResult result) {
		if (result instanceof EntityHitResult entityHit)
			this.onHitEntity(entityHit);
		else if (result instanceof net.minecraft.world.phys.BlockHitResult blockHit)
			this.onHitBlock(blockHit);
	}

	protected void onHitBlock(net.minecraft.world.phys.BlockHitResult result) {
	}

	protected void onHitEntity(EntityHitResult result) {
	}
}

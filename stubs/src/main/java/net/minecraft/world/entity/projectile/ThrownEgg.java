// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

/** A thrown egg: where it hits, one time in eight a baby chicken hatches (four, one time in 32 of those). */
public class ThrownEgg extends Projectile {
	public ThrownEgg(EntityType<? extends ThrownEgg> type, Level level) {
		super(type, level);
	}

	public ThrownEgg(Level level, LivingEntity shooter) {
		this(EntityType.EGG, level);
		this.setOwner(shooter);
		this.setPos(shooter.getX(), shooter.getEyeY() - 0.1D, shooter.getZ());
	}

	@Override
	protected void onHit(HitResult result) {
		super.onHit(result);
		if (this.level().isClientSide() || this.random.nextInt(8) != 0)
			return;
		int count = this.random.nextInt(32) == 0 ? 4 : 1;
		for (int i = 0; i < count; i++) {
			Chicken chicken = EntityType.CHICKEN.create(this.level());
			if (chicken == null)
				continue;
			chicken.setAge(-24000);
			chicken.moveTo(this.getX(), this.getY(), this.getZ(), this.getYRot(), 0.0F);
			this.level().addFreshEntity(chicken);
		}
	}
}

// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.entity.ai.sensing;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

/** What a mob can see: an entity is in sight when no solid block lies between their eyes. */
public class Sensing {
	private final Mob mob;

	public Sensing(Mob mob) {
		this.mob = mob;
	}

	public boolean hasLineOfSight(Entity entity) {
		Vec3 from = new Vec3(mob.getX(), mob.getEyeY(), mob.getZ());
		Vec3 to = new Vec3(entity.getX(), entity.getEyeY(), entity.getZ());
		int steps = (int) Math.ceil(from.distanceTo(to) * 4.0D);
		for (int i = 1; i < steps; i++) {
			BlockPos pos = BlockPos.containing(from.add(to.subtract(from).scale((double) i / steps)));
			if (!mob.level().getBlockState(pos).getCollisionShape(mob.level(), pos).isEmpty())
				return false;
		}
		return true;
	}
}

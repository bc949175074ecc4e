// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.neoforged.neoforge.event.entity;

import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.phys.HitResult;
import net.neoforged.bus.api.ICancellableEvent;

/** Posted when a projectile hits something, before the hit takes effect; cancelling it ignores the hit. */
public class ProjectileImpactEvent extends EntityEvent implements ICancellableEvent {
	public ProjectileImpactEvent(Projectile projectile, HitResult ray) {
		super(projectile);
	}
}

// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.ICancellableEvent;

/** Posted when a mob is about to change its target; cancelling it keeps the old target. */
public class LivingChangeTargetEvent extends LivingEvent implements ICancellableEvent {
	private LivingEntity newTarget;

	public LivingChangeTargetEvent(LivingEntity entity, LivingEntity newTarget) {
		super(entity);
		this.newTarget = newTarget;
	}

	public LivingEntity getNewAboutToBeSetTarget() {
		return newTarget;
	}
}

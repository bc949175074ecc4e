// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Mob;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

/** Posted when two parents breed, before the child joins; cancelling it means no child. */
public class BabyEntitySpawnEvent extends Event implements ICancellableEvent {
	private final Mob parentA;
	private final Mob parentB;
	private final AgeableMob child;

	public BabyEntitySpawnEvent(Mob parentA, Mob parentB, AgeableMob proposedChild) {
		this.parentA = parentA;
		this.parentB = parentB;
		this.child = proposedChild;
	}

	public Mob getParentA() {
		return parentA;
	}

	public Mob getParentB() {
		return parentB;
	}

	public AgeableMob getChild() {
		return child;
	}
}

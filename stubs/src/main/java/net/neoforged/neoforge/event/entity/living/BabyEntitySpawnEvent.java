// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

/** Posted when two parents breed, before the child joins; cancelling it means no child. */
public class BabyEntitySpawnEvent extends Event implements ICancellableEvent {
	private final Mob parentA;
	private final Mob parentB;
	private final Player causedByPlayer;
	private AgeableMob child;

	public BabyEntitySpawnEvent(Mob parentA, Mob parentB, AgeableMob proposedChild) {
		this.parentA = parentA;
		this.parentB = parentB;
		this.causedByPlayer = null;
		this.child = proposedChild;
	}

	public Mob getParentA() {
		return parentA;
	}

	public Mob getParentB() {
		return parentB;
	}

	public Player getCausedByPlayer() {
		return causedByPlayer;
	}

	public AgeableMob getChild() {
		return child;
	}

	public void setChild(AgeableMob child) {
		this.child = child;
	}
}

// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.entity.animal.sniffer;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

/** A sniffer: once it starts digging it digs for 120 ticks, then drops a seed and idles again. */
public class Sniffer extends Animal {
	private State state = State.IDLING;
	private int stateTicks;

	public Sniffer(EntityType<? extends Animal> type, Level level) {
		super(type, level);
	}

	public Sniffer transitionTo(State state) {
		this.state = state;
		this.stateTicks = 0;
		return this;
	}

	@Override
	public void tick() {
		super.tick();
		if (!this.level().isClientSide && state == State.DIGGING && ++stateTicks >= 120) {
			this.dropSeed();
			this.transitionTo(State.IDLING);
		}
	}

	private void dropSeed() {
		if (this.level().isClientSide)
			return;
		this.spawnAtLocation(new ItemStack(this.getRandom().nextBoolean() ? Items.TORCHFLOWER_SEEDS : Items.PITCHER_POD));
	}

	public enum State {
		IDLING, DIGGING
	}

	@Override
	public boolean isFood(net.minecraft.world.item.ItemStack stack) {
		return false;
	}
}

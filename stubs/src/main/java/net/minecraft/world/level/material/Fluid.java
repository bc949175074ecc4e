// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.level.material;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.LevelReader;

/** A fluid type; its states are plain FluidState objects (source or flowing). */
public class Fluid {
	private final FluidState defaultState;
	private final int tickDelay;

	protected Fluid(boolean source, int tickDelay) {
		this.defaultState = new FluidState(this, source);
		this.tickDelay = tickDelay;
	}

	public FluidState defaultFluidState() {
		return defaultState;
	}

	public int getTickDelay(LevelReader level) {
		return tickDelay;
	}

	public boolean is(TagKey<Fluid> tag) {
		return tag.contains(this);
	}

	@Override
	public String toString() {
		return String.valueOf(BuiltInRegistries.FLUID.getKey(this));
	}
}

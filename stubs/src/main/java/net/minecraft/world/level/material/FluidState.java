// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.level.material;

import net.minecraft.tags.TagKey;

/** The fluid in a block: its type and whether it is a source. */
public final class FluidState {
	private final Fluid type;
	private final boolean source;

	FluidState(Fluid type, boolean source) {
		this.type = type;
		this.source = source;
	}

	public Fluid getType() {
		return type;
	}

	public boolean isEmpty() {
		return type == Fluids.EMPTY;
	}

	public boolean isSource() {
		return source;
	}

	public boolean is(TagKey<Fluid> tag) {
		return type.is(tag);
	}

	public net.minecraft.world.level.block.state.BlockState createLegacyBlock() {
		if (type == Fluids.WATER || type == Fluids.FLOWING_WATER)
			return net.minecraft.world.level.block.Blocks.WATER.defaultBlockState();
		if (type == Fluids.LAVA || type == Fluids.FLOWING_LAVA)
			return net.minecraft.world.level.block.Blocks.LAVA.defaultBlockState();
		return net.minecraft.world.level.block.Blocks.AIR.defaultBlockState();
	}

	@Override
	public String toString() {
		return type + (source ? "[source]" : "");
	}
}

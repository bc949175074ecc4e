// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.level.material;

/** A fluid with a source and a flowing form. */
public class FlowingFluid extends Fluid {
	private FlowingFluid flowing;
	private FlowingFluid source;

	protected FlowingFluid(boolean source, int tickDelay) {
		super(source, tickDelay);
	}

	static void pair(FlowingFluid source, FlowingFluid flowing) {
		source.source = flowing.source = source;
		source.flowing = flowing.flowing = flowing;
	}

	public FluidState getSource(boolean falling) {
		return source.defaultFluidState();
	}
}

// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.level.material;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Fluids {
	public static final Fluid EMPTY = register("empty", new Fluid(false, 0));
	public static final FlowingFluid FLOWING_WATER = register("flowing_water", new FlowingFluid(false, 5));
	public static final FlowingFluid WATER = register("water", new FlowingFluid(true, 5));
	/**
	 * Lava's delay is fixed at 30 here, while the game's lava uses 10 in ultrawarm dimensions such
	 * as the nether.
	 */
	public static final FlowingFluid FLOWING_LAVA = register("flowing_lava", new FlowingFluid(false, 30));
	public static final FlowingFluid LAVA = register("lava", new FlowingFluid(true, 30));

	static {
		FlowingFluid.pair(WATER, FLOWING_WATER);
		FlowingFluid.pair(LAVA, FLOWING_LAVA);
	}

	private static <T extends Fluid> T register(String name, T fluid) {
		return Registry.register(BuiltInRegistries.FLUID, ResourceLocation.withDefaultNamespace(name), fluid);
	}
}

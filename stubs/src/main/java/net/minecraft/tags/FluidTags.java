// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.Fluid;

public final class FluidTags {
	public static final TagKey<Fluid> WATER = create("water").withMembers("water", "flowing_water");
	public static final TagKey<Fluid> LAVA = create("lava").withMembers("lava", "flowing_lava");

	private FluidTags() {
	}

	private static TagKey<Fluid> create(String name) {
		return TagKey.create(Registries.FLUID, ResourceLocation.withDefaultNamespace(name));
	}
}

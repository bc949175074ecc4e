// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.neoforged.neoforge.fluids;

/** NeoForge's kind of fluid (water, lava) as entities see it. */
public class FluidType {
}

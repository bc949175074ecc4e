// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.level.levelgen;

/** How a noise-based world is generated: here only its surface rule. */
public record NoiseGeneratorSettings(SurfaceRules.RuleSource surfaceRule) {
}

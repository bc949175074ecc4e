// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.world.level.levelgen.structure.placement.StructurePlacement;

/** A set of structures placed by one placement rule (strongholds: concentric rings). */
public record StructureSet(StructurePlacement placement) {
}

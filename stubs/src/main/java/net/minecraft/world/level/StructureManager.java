// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.level;

/** The structures of a level being generated (the stand-in tracks none). */
public class StructureManager {
}

// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.item.component;

import java.util.Optional;
import net.minecraft.core.GlobalPos;

/** A compass bound to a lodestone: where the lodestone is (if it still stands) and whether it is tracked. */
public record LodestoneTracker(Optional<GlobalPos> target, boolean tracked) {
}

// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.level;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Difficulty;

/** A server-side level as spawn rules see it. */
public interface ServerLevelAccessor extends LevelAccessor {
	ServerLevel getLevel();

	default Difficulty getDifficulty() {
		return getLevel().getDifficulty();
	}
}

// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.client;

/** How far the client is between two game ticks when a frame is drawn. */
public interface DeltaTracker {
	DeltaTracker ZERO = runsNormally -> 0.0F;

	float getGameTimeDeltaPartialTick(boolean runsNormally);
}

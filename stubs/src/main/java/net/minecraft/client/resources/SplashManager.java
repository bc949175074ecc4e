// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.client.resources;

import java.util.List;
import net.minecraft.client.gui.components.SplashRenderer;
import net.minecraft.util.RandomSource;

/** Picks the title screen's splash text from the loaded list. */
public class SplashManager {
	private static final RandomSource RANDOM = RandomSource.create();
	private final List<String> splashes;

	public SplashManager(List<String> splashes) {
		this.splashes = splashes;
	}

	public SplashRenderer getSplash() {
		return splashes.isEmpty() ? null : new SplashRenderer(splashes.get(RANDOM.nextInt(splashes.size())));
	}
}

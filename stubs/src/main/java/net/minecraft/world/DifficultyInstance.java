// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world;

/** How hard the game is at a place: the difficulty and the regional difficulty it works out to. */
public class DifficultyInstance {
	private final Difficulty base;
	private final float effectiveDifficulty;

	public DifficultyInstance(Difficulty base, float effectiveDifficulty) {
		this.base = base;
		this.effectiveDifficulty = effectiveDifficulty;
	}
}

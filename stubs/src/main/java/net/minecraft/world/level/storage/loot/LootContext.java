// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.level.storage.loot;

import net.minecraft.util.RandomSource;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;

/** One loot roll in progress: its parameters and its random. */
public class LootContext {
	private final LootParams params;
	private final RandomSource random;

	public LootContext(LootParams params, RandomSource random) {
		this.params = params;
		this.random = random;
	}

	public RandomSource getRandom() {
		return random;
	}

	public <T> T getParamOrNull(LootContextParam<T> param) {
		return params.getParamOrNull(param);
	}
}

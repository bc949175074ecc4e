// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.level.storage.loot;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;

/** The level and the named values one loot roll is made with. */
public class LootParams {
	private final ServerLevel level;
	private final Map<LootContextParam<?>, Object> params;

	public LootParams(ServerLevel level, Map<LootContextParam<?>, Object> params) {
		this.level = level;
		this.params = params;
	}

	public ServerLevel getLevel() {
		return level;
	}

	@SuppressWarnings("unchecked")
	public <T> T getParamOrNull(LootContextParam<T> param) {
		return (T) params.get(param);
	}

	public static class Builder {
		private final ServerLevel level;
		private final Map<LootContextParam<?>, Object> params = new HashMap<>();

		public Builder(ServerLevel level) {
			this.level = level;
		}

		public ServerLevel getLevel() {
			return level;
		}

		public <T> Builder withParameter(LootContextParam<T> param, T value) {
			params.put(param, value);
			return this;
		}

		public <T> Builder withOptionalParameter(LootContextParam<T> param, T value) {
			// A null value keeps any earlier value of the param in this stub; the game's builder
			// removes it.
			if (value != null)
				params.put(param, value);
			return this;
		}

		@SuppressWarnings("unchecked")
		public <T> T getOptionalParameter(LootContextParam<T> param) {
			return (T) params.get(param);
		}
	}
}

// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.server.MinecraftServer;

/** The rules of one world, each a value under its key. */
public class GameRules {
	public static final Key<BooleanValue> RULE_REDUCEDDEBUGINFO = new Key<>("reducedDebugInfo", false);
	public static final Key<BooleanValue> RULE_DOBLOCKDROPS = new Key<>("doTileDrops", true);
	public static final Key<BooleanValue> RULE_MOBGRIEFING = new Key<>("mobGriefing", true);
	public static final Key<IntegerValue> RULE_RANDOMTICKING = new Key<>("randomTickSpeed", 3);
	private final Map<Key<?>, Object> rules = new HashMap<>();

	@SuppressWarnings("unchecked")
	public <T extends Value<T>> T getRule(Key<T> key) {
		return (T) rules.computeIfAbsent(key, k -> ((Key<?>) k).factory.get());
	}

	public boolean getBoolean(Key<BooleanValue> key) {
		return getRule(key).get();
	}

	public int getInt(Key<IntegerValue> key) {
		return getRule(key).get();
	}

	public static final class Key<T extends Value<T>> {
		private final String id;
		private final java.util.function.Supplier<Value<?>> factory;

		Key(String id, boolean defaultValue) {
			this.id = id;
			this.factory = () -> new BooleanValue(defaultValue);
		}

		Key(String id, int defaultValue) {
			this.id = id;
			this.factory = () -> new IntegerValue(defaultValue);
		}
	}

	public abstract static class Value<T extends Value<T>> {
	}

	public static class BooleanValue extends Value<BooleanValue> {
		private boolean value;

		BooleanValue(boolean value) {
			this.value = value;
		}

		public boolean get() {
			return value;
		}

		/**
		 * The server argument is ignored in this stub, which only stores the value; the game's own
		 * rule value also runs its change callback with the server.
		 */
		public void set(boolean value, MinecraftServer server) {
			this.value = value;
		}
	}

	public static class IntegerValue extends Value<IntegerValue> {
		private int value;

		IntegerValue(int value) {
			this.value = value;
		}

		public int get() {
			return value;
		}

		/**
		 * Likewise ignores the server and only stores the value.
		 */
		public void set(int value, MinecraftServer server) {
			this.value = value;
		}
	}
}

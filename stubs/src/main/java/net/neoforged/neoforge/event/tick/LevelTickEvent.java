// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.neoforged.neoforge.event.tick;

import java.util.function.BooleanSupplier;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.Event;

/** Posted before (Pre) and after (Post) each tick of a level, on the server and the client. */
public abstract class LevelTickEvent extends Event {
	private final BooleanSupplier hasTime;
	private final Level level;

	protected LevelTickEvent(BooleanSupplier hasTime, Level level) {
		this.hasTime = hasTime;
		this.level = level;
	}

	public boolean hasTime() {
		return hasTime.getAsBoolean();
	}

	public Level getLevel() {
		return level;
	}

	public static class Pre extends LevelTickEvent {
		public Pre(BooleanSupplier hasTime, Level level) {
			super(hasTime, level);
		}
	}

	public static class Post extends LevelTickEvent {
		public Post(BooleanSupplier hasTime, Level level) {
			super(hasTime, level);
		}
	}
}

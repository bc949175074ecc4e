// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.neoforged.neoforge.event.tick;

import net.minecraft.world.level.Level;
import net.neoforged.bus.api.Event;

/** Posted before (Pre) and after (Post) each tick of a level, on the server and the client. */
public abstract class LevelTickEvent extends Event {
	private final Level level;

	protected LevelTickEvent(Level level) {
		this.level = level;
	}

	public Level getLevel() {
		return level;
	}

	public static class Pre extends LevelTickEvent {
		public Pre(Level level) {
			super(level);
		}
	}

	public static class Post extends LevelTickEvent {
		public Post(Level level) {
			super(level);
		}
	}
}

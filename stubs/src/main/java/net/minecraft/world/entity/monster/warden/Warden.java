// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.entity.monster.warden;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

/** The warden: it keeps an anger level per suspect (each increase adds 35, up to 150). */
public class Warden extends Monster {
	private final Map<UUID, Integer> anger = new HashMap<>();
	public final net.minecraft.world.entity.AnimationState diggingAnimationState = new net.minecraft.world.entity.AnimationState();

	public Warden(EntityType<? extends Monster> type, Level level) {
		super(type, level);
	}

	public void increaseAngerAt(Entity entity) {
		increaseAngerAt(entity, 35, true);
	}

	public void increaseAngerAt(Entity entity, int amount, boolean playListeningSound) {
		if (entity != null && entity != this)
			anger.merge(entity.getUUID(), amount, (a, b) -> Math.min(150, a + b));
	}

	/** Host side: the anger this warden holds against the entity. */
	public int getAngerAt(Entity entity) {
		return anger.getOrDefault(entity.getUUID(), 0);
	}
}

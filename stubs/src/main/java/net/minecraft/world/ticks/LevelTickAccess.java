// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.ticks;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.function.LongSupplier;
import net.minecraft.core.BlockPos;

/** Ticks scheduled for positions: each runs once its game time comes (earliest first, in the order scheduled). */
public class LevelTickAccess<T> {
	private final LongSupplier gameTime;
	private final List<ScheduledTick<T>> ticks = new ArrayList<>();
	private long order;

	public LevelTickAccess(LongSupplier gameTime) {
		this.gameTime = gameTime;
	}

	public void schedule(BlockPos pos, T type, int delay) {
		if (hasScheduledTick(pos, type))
			return;
		ticks.add(new ScheduledTick<>(pos.immutable(), type, gameTime.getAsLong() + delay, order++));
	}

	public boolean hasScheduledTick(BlockPos pos, T type) {
		for (ScheduledTick<T> t : ticks)
			if (t.pos().equals(pos) && t.type() == type)
				return true;
		return false;
	}

	/** Takes out the ticks that are due now. */
	public List<ScheduledTick<T>> drainDue() {
		long now = gameTime.getAsLong();
		List<ScheduledTick<T>> due = new ArrayList<>();
		for (Iterator<ScheduledTick<T>> it = ticks.iterator(); it.hasNext();) {
			ScheduledTick<T> t = it.next();
			if (t.triggerTick() <= now) {
				due.add(t);
				it.remove();
			}
		}
		due.sort((a, b) -> a.triggerTick() != b.triggerTick() ? Long.compare(a.triggerTick(), b.triggerTick()) : Long.compare(a.subTickOrder(), b.subTickOrder()));
		return due;
	}

	public record ScheduledTick<T>(BlockPos pos, T type, long triggerTick, long subTickOrder) {
	}
}

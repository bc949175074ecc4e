// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Runs a mob's goals: stops the running goals that cannot go on, starts the goals that can be used and
 * whose flags (move, look, jump, target) no running goal of a lower or equal priority number holds, then ticks the
 * running goals. The mob does this on every other tick and in between ticks only the running goals that need an update
 * every tick.
 */
public class GoalSelector {
	private final List<WrappedGoal> goals = new ArrayList<>();
	private final Map<Goal.Flag, WrappedGoal> lockedFlags = new EnumMap<>(Goal.Flag.class);

	public void addGoal(int priority, Goal goal) {
		goals.add(new WrappedGoal(priority, goal));
		goals.sort((a, b) -> Integer.compare(a.getPriority(), b.getPriority()));
	}

	public List<WrappedGoal> getAvailableGoals() {
		return List.copyOf(goals);
	}

	private void stopGoal(WrappedGoal w) {
		w.stop();
		lockedFlags.values().removeIf(v -> v == w);
	}

	public void tick() {
		for (WrappedGoal w : List.copyOf(goals))
			if (w.isRunning() && !w.getGoal().canContinueToUse())
				stopGoal(w);
		for (WrappedGoal w : List.copyOf(goals)) {
			if (w.isRunning() || !goals.contains(w))
				continue;
			boolean free = true;
			for (Goal.Flag flag : w.getGoal().getFlags()) {
				WrappedGoal holder = lockedFlags.get(flag);
				if (holder != null && holder.isRunning() && !holder.canBeReplacedBy(w)) {
					free = false;
					break;
				}
			}
			if (!free || !w.getGoal().canUse())
				continue;
			for (Goal.Flag flag : w.getGoal().getFlags()) {
				WrappedGoal holder = lockedFlags.get(flag);
				if (holder != null && holder.isRunning())
					stopGoal(holder);
				lockedFlags.put(flag, w);
			}
			w.start();
		}
		tickRunningGoals(true);
	}

	/** Ticks the running goals: all of them, or only those that need an update every tick. */
	public void tickRunningGoals(boolean tickAllRunning) {
		for (WrappedGoal w : List.copyOf(goals))
			if (w.isRunning() && (tickAllRunning || w.getGoal().requiresUpdateEveryTick()))
				w.getGoal().tick();
	}
}

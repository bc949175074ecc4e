// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.entity;

/** Whether an animation runs and since which tick (the client's animation clock). */
public class AnimationState {
	private long startTick = Long.MAX_VALUE;

	public void start(int tickCount) {
		startTick = tickCount;
	}

	public void startIfStopped(int tickCount) {
		if (!isStarted())
			start(tickCount);
	}

	public void animateWhen(boolean condition, int tickCount) {
		if (condition)
			startIfStopped(tickCount);
		else
			stop();
	}

	public void stop() {
		startTick = Long.MAX_VALUE;
	}

	public boolean isStarted() {
		return startTick != Long.MAX_VALUE;
	}

	/** Milliseconds the animation has run at the given age in ticks (a tick is 50 ms). */
	public long getAccumulatedTime(float ageInTicks) {
		return (long) ((ageInTicks - startTick) * 50.0F);
	}
}

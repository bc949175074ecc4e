// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.entity.raid;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

/** A mob that can belong to a raid, in one of its waves. */
public abstract class Raider extends Monster {
	private Raid raid;
	private int wave;

	protected Raider(EntityType<? extends Raider> type, Level level) {
		super(type, level);
	}

	public void setCurrentRaid(Raid raid) {
		this.raid = raid;
	}

	public int getWave() {
		return wave;
	}

	public void setWave(int wave) {
		this.wave = wave;
	}
}

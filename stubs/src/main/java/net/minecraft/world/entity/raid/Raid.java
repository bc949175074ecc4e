// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.entity.raid;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;

/**
 * A raid on a village: waves of raiders spawn at the center one after the other, each once the
 * previous one is gone. A raid omen above level 1 adds a bonus wave.
 */
public class Raid {
	private final int id;
	private final ServerLevel level;
	private final BlockPos center;
	private final int numGroups;
	private int groupsSpawned;
	private int raidOmenLevel;
	private final List<Raider> raiders = new ArrayList<>();

	public Raid(int id, ServerLevel level, BlockPos center) {
		this.id = id;
		this.level = level;
		this.center = center;
		this.numGroups = 3;
	}

	public BlockPos getCenter() {
		return center;
	}

	private int getTotalWaves() {
		return numGroups + (raidOmenLevel > 1 ? 1 : 0);
	}

	public boolean isOver() {
		return groupsSpawned >= getTotalWaves() && getTotalRaidersAlive() == 0;
	}

	/** Takes in the player's Raid Omen: its level (amplifier + 1) adds to the raid's, up to 5. */
	public boolean absorbRaidOmen(ServerPlayer player) {
		MobEffectInstance omen = player.getEffect(MobEffects.RAID_OMEN);
		if (omen == null)
			return false;
		raidOmenLevel = Math.min(raidOmenLevel + omen.getAmplifier() + 1, 5);
		return true;
	}

	public int getTotalRaidersAlive() {
		raiders.removeIf(raider -> !raider.isAlive() || raider.isRemoved());
		return raiders.size();
	}

	/** Spawns the next wave when the previous one is gone. */
	public void tick() {
		if (getTotalRaidersAlive() == 0 && groupsSpawned < getTotalWaves())
			spawnGroup(center);
	}

	private void spawnGroup(BlockPos pos) {
		int wave = groupsSpawned + 1;
		for (int i = 0; i < wave + 1; i++) {
			Raider raider = EntityType.PILLAGER.create(level);
			if (raider != null)
				joinRaid(wave, raider, pos, false);
		}
		groupsSpawned++;
	}

	public void joinRaid(int wave, Raider raider, BlockPos pos, boolean isRecruited) {
		raider.setCurrentRaid(this);
		raider.setWave(wave);
		raiders.add(raider);
		if (!isRecruited) {
			raider.moveTo(pos.getX() + 0.5D, pos.getY() + 1.0D, pos.getZ() + 0.5D, 0.0F, 0.0F);
			level.addFreshEntity(raider);
		}
	}
}

// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.entity.raid;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

/** The raids in progress in a level: each ticks with the level until it is over. */
public class Raids {
	private final ServerLevel level;
	private final List<Raid> raids = new ArrayList<>();
	private int nextId = 1;

	public Raids(ServerLevel level) {
		this.level = level;
	}

	public void tick() {
		for (Raid raid : List.copyOf(raids)) {
			raid.tick();
			if (raid.isOver())
				raids.remove(raid);
		}
	}

	/** A player's raid omen runs out at the position: the raid within 96 blocks goes on, or a new one starts there; it takes in the omen. */
	public Raid createOrExtendRaid(ServerPlayer player, BlockPos pos) {
		Raid raid = raids.stream().filter(r -> r.getCenter().distSqr(pos) < 96 * 96).findFirst().orElse(null);
		if (raid == null) {
			raid = new Raid(nextId++, level, pos);
			raids.add(raid);
		}
		raid.absorbRaidOmen(player);
		return raid;
	}
}

// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.entity.npc;

import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/** The wandering trader: it offers its generic trades (level 1) and its rare ones (level 2). */
public class WanderingTrader extends AbstractVillager {
	public WanderingTrader(EntityType<? extends WanderingTrader> type, Level level) {
		super(type, level);
	}

	@Override
	protected void updateTrades() {
		for (int level = 1; level <= 2; level++)
			if (VillagerTrades.WANDERING_TRADER_TRADES.get(level) != null)
				addOffersFromItemListings(offers, VillagerTrades.WANDERING_TRADER_TRADES.get(level));
	}

	public AgeableMob getBreedOffspring(net.minecraft.server.level.ServerLevel level, AgeableMob partner) {
		return null;
	}
}

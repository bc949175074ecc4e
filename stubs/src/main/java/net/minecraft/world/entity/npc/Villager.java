// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.entity.npc;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/** A villager with a profession and a level (1-5); it offers the trades of its profession up to its level. */
public class Villager extends AbstractVillager {
	private VillagerProfession profession = VillagerProfession.NONE;
	private int villagerLevel = 1;

	public Villager(EntityType<? extends Villager> type, Level level) {
		super(type, level);
	}

	/** Sets profession and level; the offers are made afresh. */
	public void setProfession(VillagerProfession profession, int villagerLevel) {
		this.profession = profession;
		this.villagerLevel = villagerLevel;
		this.offers = null;
	}

	@Override
	protected void updateTrades() {
		Int2ObjectMap<VillagerTrades.ItemListing[]> trades = VillagerTrades.TRADES.get(profession);
		if (trades == null)
			return;
		for (int level = 1; level <= villagerLevel; level++) {
			VillagerTrades.ItemListing[] listings = trades.get(level);
			if (listings != null)
				addOffersFromItemListings(offers, listings);
		}
	}

	public AgeableMob getBreedOffspring(net.minecraft.server.level.ServerLevel level, AgeableMob partner) {
		return null;
	}
}

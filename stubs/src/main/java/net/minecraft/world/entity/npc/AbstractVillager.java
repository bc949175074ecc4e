// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.entity.npc;

import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Level;

/** A mob that trades: its offers are made from trade listings the first time they are asked for. */
public abstract class AbstractVillager extends AgeableMob {
	protected MerchantOffers offers;

	protected AbstractVillager(EntityType<? extends AbstractVillager> type, Level level) {
		super(type, level);
	}

	public MerchantOffers getOffers() {
		if (offers == null) {
			offers = new MerchantOffers();
			updateTrades();
		}
		return offers;
	}

	protected abstract void updateTrades();

	/** Adds the offer of each listing that makes one. */
	protected void addOffersFromItemListings(MerchantOffers givenOffers, VillagerTrades.ItemListing[] listings) {
		for (VillagerTrades.ItemListing listing : listings) {
			MerchantOffer offer = listing.getOffer(this, getRandom());
			if (offer != null)
				givenOffers.add(offer);
		}
	}
}

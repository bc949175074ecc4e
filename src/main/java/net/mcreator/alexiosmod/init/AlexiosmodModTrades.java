/*
 * Adds trades involving this mod's items to the wandering trader's generic pool and to fletcher
 * and farmer villagers. Each handler runs while the game builds its trade tables and appends to
 * the lists it is given, leaving the existing trades in place.
 */
package net.mcreator.alexiosmod.init;

import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.common.BasicItemListing;
import net.neoforged.neoforge.event.village.VillagerTradesEvent;
import net.neoforged.neoforge.event.village.WandererTradesEvent;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;

/**
 * On the game bus because villager and wanderer trade events fire there, not on the mod bus.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.GAME)
public class AlexiosmodModTrades {
	@SubscribeEvent
	public static void registerWanderingTrades(WandererTradesEvent event) {
		// The arguments are price, result, max uses, xp and price multiplier. Here 30 emeralds buy
		// the disc, up to 10 times before a restock, each trade giving 5 xp, with a 0.05 demand
		// multiplier.
		event.getGenericTrades().add(new BasicItemListing(new ItemStack(Items.EMERALD, 30), new ItemStack(AlexiosmodModItems.BONGO_BUSK_MUSIC_DISC.get()), 10, 5, 0.05f));

		event.getGenericTrades().add(new BasicItemListing(new ItemStack(Blocks.BIRCH_SAPLING), new ItemStack(AlexiosmodModBlocks.AUTUMN_BIRCH_SAPPLING.get()), 10, 5, 0.05f));
	}

	@SubscribeEvent
	public static void registerTrades(VillagerTradesEvent event) {
		// getTrades() maps merchant level (1 to 5) to that level's list, so get(3) offers the
		// guitar from level 3. This form takes two costs: 15 emeralds plus 3 string.
		if (event.getType() == VillagerProfession.FLETCHER) {
			event.getTrades().get(3).add(new BasicItemListing(new ItemStack(Items.EMERALD, 15), new ItemStack(Items.STRING, 3), new ItemStack(AlexiosmodModItems.GUITAR.get()), 10, 5, 0.05f));
		}
		if (event.getType() == VillagerProfession.FARMER) {
			event.getTrades().get(2).add(new BasicItemListing(new ItemStack(Items.EMERALD, 5), new ItemStack(AlexiosmodModItems.BLUEBERRY.get(), 5), 10, 5, 0.05f));
		}
		if (event.getType() == VillagerProfession.FARMER) {
			event.getTrades().get(1).add(new BasicItemListing(new ItemStack(Items.EMERALD), new ItemStack(Items.WHEAT_SEEDS, 2), new ItemStack(AlexiosmodModBlocks.EGG.get()), 10, 5, 0.05f));
		}
	}
}

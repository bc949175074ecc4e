// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.neoforged.neoforge.common;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;

/** Rebuilds the trade tables from the vanilla ones and lets the mods change them through the trade events. */
public class VillagerTradingManager {
	private static final Map<VillagerProfession, Int2ObjectMap<VillagerTrades.ItemListing[]>> VANILLA_TRADES = new HashMap<>();
	private static final Int2ObjectMap<VillagerTrades.ItemListing[]> WANDERING_TRADER_TRADES = new Int2ObjectOpenHashMap<>();

	/** Posts VillagerTradesEvent for each profession and WandererTradesEvent once, on the game bus. */
	public static synchronized void loadTrades() {
		// Here the vanilla tables are copied on the first call, while both copies are still empty,
		// and later calls rebuild from that copy; NeoForge instead copies them once, when this
		// class loads.
		if (VANILLA_TRADES.isEmpty() && WANDERING_TRADER_TRADES.isEmpty()) {
			VillagerTrades.TRADES.forEach((profession, trades) -> VANILLA_TRADES.put(profession, new Int2ObjectOpenHashMap<>(trades)));
			WANDERING_TRADER_TRADES.putAll(VillagerTrades.WANDERING_TRADER_TRADES);
		}
		for (VillagerProfession profession : BuiltInRegistries.VILLAGER_PROFESSION) {
			Int2ObjectMap<VillagerTrades.ItemListing[]> vanilla = VANILLA_TRADES.getOrDefault(profession, new Int2ObjectOpenHashMap<>());
			Int2ObjectMap<List<VillagerTrades.ItemListing>> mutable = new Int2ObjectOpenHashMap<>();
			for (int level = 1; level <= 5; level++)
				mutable.put(level, new ArrayList<>(List.of(vanilla.getOrDefault(level, new VillagerTrades.ItemListing[0]))));
			NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.village.VillagerTradesEvent(mutable, profession));
			Int2ObjectMap<VillagerTrades.ItemListing[]> result = new Int2ObjectOpenHashMap<>();
			mutable.int2ObjectEntrySet().forEach(e -> result.put(e.getIntKey(), e.getValue().toArray(new VillagerTrades.ItemListing[0])));
			VillagerTrades.TRADES.put(profession, result);
		}
		List<VillagerTrades.ItemListing> generic = new ArrayList<>(List.of(WANDERING_TRADER_TRADES.getOrDefault(1, new VillagerTrades.ItemListing[0])));
		List<VillagerTrades.ItemListing> rare = new ArrayList<>(List.of(WANDERING_TRADER_TRADES.getOrDefault(2, new VillagerTrades.ItemListing[0])));
		NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.village.WandererTradesEvent(generic, rare));
		VillagerTrades.WANDERING_TRADER_TRADES.put(1, generic.toArray(new VillagerTrades.ItemListing[0]));
		VillagerTrades.WANDERING_TRADER_TRADES.put(2, rare.toArray(new VillagerTrades.ItemListing[0]));
	}
}

// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.server;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.level.storage.loot.LootTable;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.LootTableLoadEvent;

/** The server data loaded at each (re)load: here, the loot tables. */
public class ReloadableServerRegistries {
	/**
	 * Loads every loot table: the vanilla ones the mod names (the stand-in has no vanilla loot data, so they load
	 * with no pools), each passed through LootTableLoadEvent as NeoForge does.
	 */
	public static Holder reload() {
		Map<ResourceKey<LootTable>, LootTable> tables = new HashMap<>();
		for (ResourceKey<LootTable> key : BuiltInLootTables.all()) {
			LootTable table = new LootTable(List.of());
			table.setLootTableId(key.location());
			LootTableLoadEvent event = NeoForge.EVENT_BUS.post(new LootTableLoadEvent(key.location(), table));
			tables.put(key, event.isCanceled() ? LootTable.EMPTY : event.getTable());
		}
		return new Holder(tables);
	}

	public static class Holder {
		private final Map<ResourceKey<LootTable>, LootTable> lootTables;

		Holder(Map<ResourceKey<LootTable>, LootTable> lootTables) {
			this.lootTables = lootTables;
		}

		public LootTable getLootTable(ResourceKey<LootTable> key) {
			return lootTables.getOrDefault(key, LootTable.EMPTY);
		}
	}
}

// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.MultiPackResourceManager;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.predicates.MatchTool;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.LootTableLoadEvent;

/** The server data loaded at each (re)load: here, the loot tables. */
public class ReloadableServerRegistries {
	/**
	 * Loads every loot table of the packs on the class path, data/NAMESPACE/loot_table/PATH.json (the mods' and the
	 * stand-in's vanilla ones), each passed through LootTableLoadEvent as NeoForge does.
	 */
	public static Holder reload() {
		Map<ResourceKey<LootTable>, LootTable> tables = new HashMap<>();
		new MultiPackResourceManager("data").listResources("loot_table", l -> l.getPath().endsWith(".json")).forEach((file, resource) -> {
			ResourceLocation id = ResourceLocation.fromNamespaceAndPath(file.getNamespace(), file.getPath().substring("loot_table/".length(), file.getPath().length() - ".json".length()));
			LootTable table;
			try (Reader in = resource.openAsReader()) {
				// A file that fails to read or parse stops the whole load in this stub; the game
				// logs such a file and loads the rest.
				table = parse(JsonParser.parseReader(in).getAsJsonObject());
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
			table.setLootTableId(id);
			LootTableLoadEvent event = NeoForge.EVENT_BUS.post(new LootTableLoadEvent(id, table));
			tables.put(ResourceKey.create(Registries.LOOT_TABLE, id), event.isCanceled() ? LootTable.EMPTY : event.getTable());
		});
		return new Holder(tables);
	}

	/**
	 * A table's pools, each with its rolls, its match_tool conditions (whose predicate names one item) and its item entries
	 * (with their set_count); the stand-in reads no other entries or conditions.
	 */
	private static LootTable parse(JsonObject json) {
		List<LootPool> pools = new ArrayList<>();
		for (JsonElement p : json.has("pools") ? json.getAsJsonArray("pools") : new JsonArray()) {
			LootPool.Builder pool = LootPool.lootPool().setRolls(number(p.getAsJsonObject().get("rolls")));
			for (JsonElement c : p.getAsJsonObject().has("conditions") ? p.getAsJsonObject().getAsJsonArray("conditions") : new JsonArray())
				if (c.getAsJsonObject().get("condition").getAsString().endsWith("match_tool")) {
					MatchTool tool = new MatchTool(java.util.Set.of(BuiltInRegistries.ITEM.get(ResourceLocation.parse(c.getAsJsonObject().getAsJsonObject("predicate").get("items").getAsString()))));
					pool.when(() -> tool);
				}
			for (JsonElement e : p.getAsJsonObject().getAsJsonArray("entries")) {
				JsonObject entry = e.getAsJsonObject();
				if (!entry.get("type").getAsString().endsWith("item"))
					continue;
				LootItem.Builder item = LootItem.lootTableItem(BuiltInRegistries.ITEM.get(ResourceLocation.parse(entry.get("name").getAsString())));
				for (JsonElement f : entry.has("functions") ? entry.getAsJsonArray("functions") : new JsonArray())
					if (f.getAsJsonObject().get("function").getAsString().endsWith("set_count"))
						item.apply(SetItemCountFunction.setCount(number(f.getAsJsonObject().get("count"))));
				pool.add(item);
			}
			pools.add(pool.build());
		}
		return new LootTable(pools);
	}

	private static NumberProvider number(JsonElement json) {
		// Any JSON object is taken as a uniform range from min to max; the game also reads other
		// providers, such as binomial, by their type field.
		return json.isJsonPrimitive() ? ConstantValue.exactly(json.getAsFloat()) : UniformGenerator.between(json.getAsJsonObject().get("min").getAsFloat(), json.getAsJsonObject().get("max").getAsFloat());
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

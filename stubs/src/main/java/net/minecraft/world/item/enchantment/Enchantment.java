// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.item.enchantment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import net.minecraft.network.chat.Component;

/** An enchantment as data: its description and its definition (read from data/<ns>/enchantment/<id>.json). */
public record Enchantment(Component description, Enchantment.EnchantmentDefinition definition) {
	public int getMaxLevel() {
		return definition.maxLevel();
	}

	public int getMinLevel() {
		return 1;
	}

	public int getWeight() {
		return definition.weight();
	}

	public int getMinCost(int level) {
		return definition.minCost().calculate(level);
	}

	public int getMaxCost(int level) {
		return definition.maxCost().calculate(level);
	}

	/** Reads the data file's fields. */
	public static Enchantment fromJson(JsonObject json) {
		JsonElement description = json.get("description");
		// This stub turns a translatable description into a literal holding its translation key,
		// unlike the game, whose codec keeps it translatable.
		String text = description == null ? "" : description.isJsonPrimitive() ? description.getAsString()
				: description.getAsJsonObject().has("translate") ? description.getAsJsonObject().get("translate").getAsString() : description.getAsJsonObject().get("text").getAsString();
		// The stub keeps supported_items as a plain string, where the game reads a set of items.
		return new Enchantment(Component.literal(text), new EnchantmentDefinition(json.get("supported_items").getAsString(), json.get("weight").getAsInt(),
				json.get("max_level").getAsInt(), Cost.fromJson(json.getAsJsonObject("min_cost")), Cost.fromJson(json.getAsJsonObject("max_cost")), json.get("anvil_cost").getAsInt()));
	}

	public record EnchantmentDefinition(String supportedItems, int weight, int maxLevel, Cost minCost, Cost maxCost, int anvilCost) {
	}

	public record Cost(int base, int perLevelAboveFirst) {
		public int calculate(int level) {
			return base + perLevelAboveFirst * (level - 1);
		}

		static Cost fromJson(JsonObject json) {
			return new Cost(json.get("base").getAsInt(), json.get("per_level_above_first").getAsInt());
		}
	}
}

// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.advancements.critereon;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import net.minecraft.advancements.Criterion;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.ItemLike;

/** The "player has these items in the inventory" trigger. */
public class InventoryChangeTrigger {
	public static class TriggerInstance {
		public static Criterion<TriggerInstance> hasItems(ItemLike... items) {
			JsonArray predicates = new JsonArray();
			for (ItemLike item : items) {
				JsonObject predicate = new JsonObject();
				predicate.addProperty("items", BuiltInRegistries.ITEM.getKey(item.asItem()).toString());
				predicates.add(predicate);
			}
			JsonObject conditions = new JsonObject();
			conditions.add("items", predicates);
			return new Criterion<>("minecraft:inventory_changed", conditions);
		}
	}
}

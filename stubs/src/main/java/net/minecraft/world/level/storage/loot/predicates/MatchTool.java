// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.level.storage.loot.predicates;

import java.util.Set;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

/** Passes when the roll was made with a tool that is one of the items (the "items" of its item predicate). */
public record MatchTool(Set<Item> items) implements LootItemCondition {
	@Override
	public boolean test(LootContext context) {
		ItemStack tool = context.getParamOrNull(LootContextParams.TOOL);
		return tool != null && items.contains(tool.getItem());
	}
}

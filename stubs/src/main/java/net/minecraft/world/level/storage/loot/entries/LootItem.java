// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.level.storage.loot.entries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;

/** An entry giving one stack of an item, changed by its functions (a count, say). */
public class LootItem extends LootPoolEntryContainer {
	private final Item item;
	private final List<LootItemFunction> functions;

	LootItem(Item item, List<LootItemFunction> functions) {
		this.item = item;
		this.functions = functions;
	}

	@Override
	public void createItemStack(Consumer<ItemStack> output, LootContext context) {
		ItemStack stack = new ItemStack(item);
		for (LootItemFunction function : functions)
			stack = function.apply(stack, context);
		// A count above the item's stack size goes out as one stack here; the game's loot table
		// splits it into stacks of at most that size.
		if (!stack.isEmpty())
			output.accept(stack);
	}

	public static Builder lootTableItem(ItemLike item) {
		return new Builder(item.asItem());
	}

	public static final class Builder extends LootPoolEntryContainer.Builder<Builder> {
		private final Item item;
		private final List<LootItemFunction> functions = new ArrayList<>();

		Builder(Item item) {
			this.item = item;
		}

		public Builder apply(LootItemFunction.Builder function) {
			functions.add(function.build());
			return this;
		}

		@Override
		public LootPoolEntryContainer build() {
			return new LootItem(item, List.copyOf(functions));
		}
	}
}

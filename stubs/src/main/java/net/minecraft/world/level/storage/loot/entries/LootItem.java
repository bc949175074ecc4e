// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.level.storage.loot.entries;

import java.util.function.Consumer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.storage.loot.LootContext;

/** An entry giving one stack of an item. */
public class LootItem extends LootPoolEntryContainer {
	private final Item item;

	LootItem(Item item) {
		this.item = item;
	}

	@Override
	public void createItemStack(Consumer<ItemStack> output, LootContext context) {
		output.accept(new ItemStack(item));
	}

	public static LootPoolEntryContainer.Builder<?> lootTableItem(ItemLike item) {
		return new Builder(item.asItem());
	}

	static final class Builder extends LootPoolEntryContainer.Builder<Builder> {
		private final Item item;

		Builder(Item item) {
			this.item = item;
		}

		@Override
		public LootPoolEntryContainer build() {
			return new LootItem(item);
		}
	}
}

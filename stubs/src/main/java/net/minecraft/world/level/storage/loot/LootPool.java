// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

/** A pool of a loot table: rolled its number of times, each roll picks one entry by weight. */
public class LootPool {
	private final String name;
	private final List<LootPoolEntryContainer> entries;
	private final NumberProvider rolls;
	private final NumberProvider bonusRolls;

	LootPool(String name, List<LootPoolEntryContainer> entries, NumberProvider rolls, NumberProvider bonusRolls) {
		this.name = name;
		this.entries = List.copyOf(entries);
		this.rolls = rolls;
		this.bonusRolls = bonusRolls;
	}

	public String getName() {
		return name;
	}

	public List<LootPoolEntryContainer> getEntries() {
		return entries;
	}

	public NumberProvider getRolls() {
		return rolls;
	}

	public void addRandomItems(Consumer<ItemStack> output, LootContext context) {
		int count = rolls.getInt(context) + (int) Math.floor(bonusRolls.getFloat(context));
		for (int i = 0; i < count; i++)
			addRandomItem(output, context);
	}

	private void addRandomItem(Consumer<ItemStack> output, LootContext context) {
		int total = 0;
		for (LootPoolEntryContainer entry : entries)
			total += Math.max(0, entry.getWeight());
		if (total <= 0)
			return;
		int pick = context.getRandom().nextInt(total);
		for (LootPoolEntryContainer entry : entries) {
			pick -= Math.max(0, entry.getWeight());
			if (pick < 0) {
				entry.createItemStack(output, context);
				return;
			}
		}
	}

	public static Builder lootPool() {
		return new Builder();
	}

	public static class Builder {
		private final List<LootPoolEntryContainer> entries = new ArrayList<>();
		private NumberProvider rolls = ConstantValue.exactly(1.0F);
		private NumberProvider bonusRolls = ConstantValue.exactly(0.0F);
		private String name;

		public Builder setRolls(NumberProvider rolls) {
			this.rolls = rolls;
			return this;
		}

		public Builder setBonusRolls(NumberProvider bonusRolls) {
			this.bonusRolls = bonusRolls;
			return this;
		}

		public Builder add(LootPoolEntryContainer.Builder<?> entry) {
			entries.add(entry.build());
			return this;
		}

		/** NeoForge: names the pool, so it can be found or removed by name. */
		public Builder name(String name) {
			this.name = name;
			return this;
		}

		public LootPool build() {
			return new LootPool(name, entries, rolls, bonusRolls);
		}
	}
}

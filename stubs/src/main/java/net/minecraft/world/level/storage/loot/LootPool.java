// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

/** A pool of a loot table: when its conditions pass, rolled its number of times, each roll picks one of its entries. */
public class LootPool {
	private final String name;
	private final List<LootPoolEntryContainer> entries;
	private final NumberProvider rolls;
	private final List<LootItemCondition> conditions;

	LootPool(String name, List<LootPoolEntryContainer> entries, NumberProvider rolls, List<LootItemCondition> conditions) {
		this.name = name;
		this.entries = List.copyOf(entries);
		this.rolls = rolls;
		this.conditions = List.copyOf(conditions);
	}

	public String getName() {
		return name;
	}

	public void addRandomItems(Consumer<ItemStack> output, LootContext context) {
		if (!conditions.stream().allMatch(c -> c.test(context)))
			return;
		// Every entry is equally likely here; the game weighs entries by weight, skips those whose
		// own conditions fail and adds bonus rolls from luck.
		for (int i = rolls.getInt(context); i > 0 && !entries.isEmpty(); i--)
			entries.get(context.getRandom().nextInt(entries.size())).createItemStack(output, context);
	}

	public static Builder lootPool() {
		return new Builder();
	}

	public static class Builder {
		private final List<LootPoolEntryContainer> entries = new ArrayList<>();
		private final List<LootItemCondition> conditions = new ArrayList<>();
		private NumberProvider rolls = ConstantValue.exactly(1.0F);
		private String name;

		public Builder setRolls(NumberProvider rolls) {
			this.rolls = rolls;
			return this;
		}

		public Builder add(LootPoolEntryContainer.Builder<?> entry) {
			entries.add(entry.build());
			return this;
		}

		public Builder when(LootItemCondition.Builder condition) {
			conditions.add(condition.build());
			return this;
		}

		/** NeoForge: names the pool. */
		public Builder name(String name) {
			this.name = name;
			return this;
		}

		public LootPool build() {
			return new LootPool(name, entries, rolls, conditions);
		}
	}
}

// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

/** A loot table: its pools, each rolled in turn. */
public class LootTable {
	public static final LootTable EMPTY = new LootTable(List.of());
	private final List<LootPool> pools;
	private ResourceLocation lootTableId;

	public LootTable(List<LootPool> pools) {
		this.pools = new ArrayList<>(pools);
	}

	/** NeoForge: the id the table was loaded under. */
	public ResourceLocation getLootTableId() {
		return lootTableId;
	}

	public void setLootTableId(ResourceLocation id) {
		this.lootTableId = id;
	}

	/** NeoForge: adds a pool (LootTableLoadEvent handlers do). */
	public void addPool(LootPool pool) {
		if (this == EMPTY)
			throw new IllegalStateException("The empty loot table cannot be changed");
		if (pool.getName() != null && pools.stream().anyMatch(p -> pool.getName().equals(p.getName())))
			throw new IllegalArgumentException("Duplicate pool name: " + pool.getName());
		pools.add(pool);
	}

	/** Rolls the table with the level's random. */
	public List<ItemStack> getRandomItems(LootParams params) {
		return getRandomItems(params, params.getLevel().getRandom());
	}

	private List<ItemStack> getRandomItems(LootParams params, RandomSource random) {
		List<ItemStack> items = new ArrayList<>();
		LootContext context = new LootContext(params, random);
		for (LootPool pool : pools)
			pool.addRandomItems(items::add, context);
		return items;
	}

	/** Rolls the table (seed 0: with the level's random) and puts each stack into a random empty slot. */
	public void fill(Container container, LootParams params, long seed) {
		RandomSource random = seed == 0L ? params.getLevel().getRandom() : RandomSource.create(seed);
		List<Integer> empty = new ArrayList<>();
		for (int i = 0; i < container.getContainerSize(); i++)
			if (container.getItem(i).isEmpty())
				empty.add(i);
		for (ItemStack stack : getRandomItems(params, random)) {
			if (empty.isEmpty())
				break;
			container.setItem(empty.remove(random.nextInt(empty.size())), stack);
		}
	}
}

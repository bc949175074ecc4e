// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.level.storage.loot.entries;

import java.util.function.Consumer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;

/** One entry of a loot pool: when the pool picks it, it gives its items. */
public abstract class LootPoolEntryContainer {
	public abstract void createItemStack(Consumer<ItemStack> output, LootContext context);

	public abstract static class Builder<T extends Builder<T>> {
		public abstract LootPoolEntryContainer build();
	}
}

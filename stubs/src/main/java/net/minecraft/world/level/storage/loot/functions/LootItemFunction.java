// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.level.storage.loot.functions;

import java.util.function.BiFunction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;

/** Changes a stack a loot entry gives. */
public interface LootItemFunction extends BiFunction<ItemStack, LootContext, ItemStack> {
	interface Builder {
		LootItemFunction build();
	}
}

// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.entity.player;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/** Counts of the items a player could craft with, by item. */
public class StackedContents {
	public final Map<Item, Integer> contents = new LinkedHashMap<>();

	public void accountStack(ItemStack stack) {
		if (!stack.isEmpty())
			contents.merge(stack.getItem(), stack.getCount(), Integer::sum);
	}
}

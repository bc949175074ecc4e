// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.entity.player;

import java.util.Arrays;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

/** A player's 36 inventory slots: 0-8 the hotbar, 9-35 the main inventory. */
public class Inventory implements Container {
	public final Player player;
	private final ItemStack[] items = new ItemStack[36];

	public Inventory(Player player) {
		this.player = player;
		Arrays.fill(items, ItemStack.EMPTY);
	}

	@Override
	public int getContainerSize() {
		return items.length;
	}

	@Override
	public ItemStack getItem(int slot) {
		return items[slot];
	}

	@Override
	public void setItem(int slot, ItemStack stack) {
		items[slot] = stack;
	}

	/** Puts the stack away: first onto matching stacks, then into empty slots. True when all of it fitted. */
	public boolean add(ItemStack stack) {
		if (stack.isEmpty())
			return false;
		for (int i = 0; i < items.length && !stack.isEmpty(); i++) {
			ItemStack existing = items[i];
			if (!existing.isEmpty() && ItemStack.isSameItemSameComponents(existing, stack)) {
				int moved = Math.min(stack.getCount(), stack.getMaxStackSize() - existing.getCount());
				if (moved > 0) {
					existing.grow(moved);
					stack.shrink(moved);
				}
			}
		}
		for (int i = 0; i < items.length && !stack.isEmpty(); i++) {
			if (items[i].isEmpty()) {
				items[i] = stack.split(Math.min(stack.getCount(), stack.getMaxStackSize()));
			}
		}
		return stack.isEmpty();
	}

	/** Puts the stack away; what does not fit is dropped at the player. */
	public void placeItemBackInInventory(ItemStack stack) {
		if (!add(stack) && !stack.isEmpty())
			player.drop(stack, false);
	}

	/** How many items of this kind the inventory holds. */
	public int countItem(net.minecraft.world.item.Item item) {
		int count = 0;
		for (ItemStack stack : items)
			if (stack.is(item))
				count += stack.getCount();
		return count;
	}
}

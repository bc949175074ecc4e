// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

public interface Container {
	int getContainerSize();

	ItemStack getItem(int slot);

	void setItem(int slot, ItemStack stack);

	/** Takes up to count items out of the slot and returns them. */
	default ItemStack removeItem(int slot, int count) {
		ItemStack stack = getItem(slot);
		if (stack.isEmpty() || count <= 0)
			return ItemStack.EMPTY;
		ItemStack taken = stack.split(count);
		setChanged();
		return taken;
	}

	/** Empties the slot without telling anyone and returns what was there. */
	default ItemStack removeItemNoUpdate(int slot) {
		ItemStack stack = getItem(slot);
		setItem(slot, ItemStack.EMPTY);
		return stack;
	}

	default int getMaxStackSize() {
		return 99;
	}

	default void setChanged() {
	}

	/** Whether the stack may go into the slot (by a hopper, say). */
	default boolean canPlaceItem(int slot, ItemStack stack) {
		return true;
	}

	/** Whether the player may still use this container (a menu on it stays open while so). */
	default boolean stillValid(net.minecraft.world.entity.player.Player player) {
		return true;
	}
}

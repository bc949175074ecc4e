// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/** A menu a player has open: its slots, and the stack the player's cursor carries. */
public abstract class AbstractContainerMenu {
	public final List<Slot> slots = new ArrayList<>();
	public final int containerId;
	private final MenuType<?> menuType;
	private ItemStack carried = ItemStack.EMPTY;
	private final List<ItemStack> remoteSlots = new ArrayList<>();
	private ItemStack remoteCarried = ItemStack.EMPTY;
	private ContainerSynchronizer synchronizer;

	protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
		this.menuType = menuType;
		this.containerId = containerId;
	}

	public MenuType<?> getType() {
		return menuType;
	}

	protected Slot addSlot(Slot slot) {
		slot.index = slots.size();
		slots.add(slot);
		remoteSlots.add(ItemStack.EMPTY);
		return slot;
	}

	public Slot getSlot(int index) {
		return slots.get(index);
	}

	public ItemStack getCarried() {
		return carried;
	}

	public void setCarried(ItemStack stack) {
		carried = stack;
	}

	/** Where the server's menu sends its contents: the client's copy of the menu (none for a client's menu). */
	public void setSynchronizer(ContainerSynchronizer synchronizer) {
		this.synchronizer = synchronizer;
		sendAllDataToRemote();
	}

	public void sendAllDataToRemote() {
		for (int i = 0; i < slots.size(); i++)
			remoteSlots.set(i, slots.get(i).getItem().copy());
		remoteCarried = carried.copy();
		if (synchronizer != null)
			synchronizer.sendInitialData(this, List.copyOf(remoteSlots), remoteCarried.copy());
	}

	/** Sends the slots (and the carried stack) that changed since they were last sent. */
	public void broadcastChanges() {
		if (synchronizer == null)
			return;
		for (int i = 0; i < slots.size(); i++) {
			ItemStack stack = slots.get(i).getItem();
			if (!ItemStack.matches(remoteSlots.get(i), stack)) {
				remoteSlots.set(i, stack.copy());
				synchronizer.sendSlotChange(this, i, stack.copy());
			}
		}
		if (!ItemStack.matches(remoteCarried, carried)) {
			remoteCarried = carried.copy();
			synchronizer.sendCarriedChange(this, carried.copy());
		}
	}

	/** A slot's stack as the server sent it. */
	public void setItem(int slotId, int stateId, ItemStack stack) {
		getSlot(slotId).set(stack);
	}

	public abstract boolean stillValid(Player player);

	public abstract ItemStack quickMoveStack(Player player, int index);

	/** The menu closes: what the cursor carries goes back to the player. */
	public void removed(Player player) {
		if (player instanceof ServerPlayer serverPlayer && !carried.isEmpty()) {
			if (player.isAlive() && !serverPlayer.hasDisconnected())
				player.getInventory().placeItemBackInInventory(carried);
			else
				player.drop(carried, false);
			carried = ItemStack.EMPTY;
		}
	}

	/**
	 * Moves the stack into the slots start (inclusive) to end (exclusive), backwards when reverse is set: first onto
	 * stacks of the same item, then into the first empty slot that takes it. True when anything moved.
	 */
	protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
		boolean moved = false;
		if (stack.getMaxStackSize() > 1) {
			for (int i = reverse ? end - 1 : start; !stack.isEmpty() && (reverse ? i >= start : i < end); i += reverse ? -1 : 1) {
				Slot slot = slots.get(i);
				ItemStack existing = slot.getItem();
				if (!existing.isEmpty() && ItemStack.isSameItemSameComponents(stack, existing)) {
					int max = slot.getMaxStackSize(existing);
					int total = existing.getCount() + stack.getCount();
					if (total <= max) {
						stack.setCount(0);
						existing.setCount(total);
						slot.setChanged();
						moved = true;
					} else if (existing.getCount() < max) {
						stack.shrink(max - existing.getCount());
						existing.setCount(max);
						slot.setChanged();
						moved = true;
					}
				}
			}
		}
		if (!stack.isEmpty()) {
			for (int i = reverse ? end - 1 : start; reverse ? i >= start : i < end; i += reverse ? -1 : 1) {
				Slot slot = slots.get(i);
				if (slot.getItem().isEmpty() && slot.mayPlace(stack)) {
					slot.setByPlayer(stack.split(Math.min(stack.getCount(), slot.getMaxStackSize(stack))));
					slot.setChanged();
					moved = true;
					break;
				}
			}
		}
		return moved;
	}

	/**
	 * A click on a slot. PICKUP with button 0 takes or places the whole stack, button 1 half of it or one item;
	 * QUICK_MOVE (shift-click) moves the slot's stack over for as long as the same item keeps coming out.
	 */
	public void clicked(int slotId, int button, ClickType clickType, Player player) {
		if (clickType == ClickType.QUICK_MOVE) {
			if (slotId < 0)
				return;
			Slot slot = slots.get(slotId);
			if (!slot.mayPickup(player))
				return;
			ItemStack moved = quickMoveStack(player, slotId);
			while (!moved.isEmpty() && ItemStack.isSameItem(slot.getItem(), moved))
				moved = quickMoveStack(player, slotId);
			return;
		}
		if (clickType != ClickType.PICKUP)
			return;
		if (slotId == -999) {
			if (!carried.isEmpty())
				player.drop(button == 0 ? carried : carried.split(1), true);
			if (button == 0)
				carried = ItemStack.EMPTY;
			return;
		}
		Slot slot = slots.get(slotId);
		ItemStack inSlot = slot.getItem();
		if (inSlot.isEmpty()) {
			if (!carried.isEmpty() && slot.mayPlace(carried)) {
				int count = Math.min(button == 0 ? carried.getCount() : 1, slot.getMaxStackSize(carried));
				slot.setByPlayer(carried.split(count));
			}
		} else if (slot.mayPickup(player)) {
			if (carried.isEmpty()) {
				ItemStack taken = slot.remove(button == 0 ? inSlot.getCount() : (inSlot.getCount() + 1) / 2);
				carried = taken;
				slot.onTake(player, taken);
			} else if (slot.mayPlace(carried)) {
				if (ItemStack.isSameItemSameComponents(inSlot, carried)) {
					int count = Math.min(Math.min(button == 0 ? carried.getCount() : 1, slot.getMaxStackSize(carried) - inSlot.getCount()), carried.getCount());
					inSlot.grow(count);
					carried.shrink(count);
					slot.setChanged();
				} else if (carried.getCount() <= slot.getMaxStackSize(carried)) {
					ItemStack previous = inSlot;
					slot.setByPlayer(carried);
					carried = previous;
				}
			} else if (ItemStack.isSameItemSameComponents(inSlot, carried) && carried.getCount() + inSlot.getCount() <= carried.getMaxStackSize()) {
				ItemStack taken = slot.remove(inSlot.getCount());
				carried.grow(taken.getCount());
				slot.onTake(player, taken);
			}
		}
		if (carried.isEmpty())
			carried = ItemStack.EMPTY;
	}
}

// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.inventory;

import java.util.List;
import net.minecraft.world.item.ItemStack;

/** Sends a server menu's contents to the client that shows it. */
public interface ContainerSynchronizer {
	void sendInitialData(AbstractContainerMenu menu, List<ItemStack> items, ItemStack carried);

	void sendSlotChange(AbstractContainerMenu menu, int slot, ItemStack stack);

	void sendCarriedChange(AbstractContainerMenu menu, ItemStack stack);
}

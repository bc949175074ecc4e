// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.neoforged.neoforge.event;

import it.unimi.dsi.fastutil.Hash;
import it.unimi.dsi.fastutil.objects.ObjectLinkedOpenCustomHashSet;
import it.unimi.dsi.fastutil.objects.ObjectSortedSet;
import it.unimi.dsi.fastutil.objects.ObjectSortedSets;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.Event;

/**
 * Fired on the mod bus for each creative tab as its contents are built, after the tab's own generator ran. Holds the
 * tab's ordered parent list and search list; stacks are the same entry when item and components match.
 */
public final class BuildCreativeModeTabContentsEvent extends Event implements CreativeModeTab.Output, net.neoforged.fml.event.IModBusEvent {
	/** Item and components decide whether two stacks are one entry. */
	public static final Hash.Strategy<ItemStack> TYPE_AND_TAG = new Hash.Strategy<>() {
		@Override
		public int hashCode(ItemStack stack) {
			return ItemStack.hashItemAndComponents(stack);
		}

		@Override
		public boolean equals(ItemStack a, ItemStack b) {
			return a == b || a != null && b != null && a.isEmpty() == b.isEmpty() && ItemStack.isSameItemSameComponents(a, b);
		}
	};

	private final CreativeModeTab tab;
	private final ResourceKey<CreativeModeTab> tabKey;
	private final CreativeModeTab.ItemDisplayParameters parameters;
	private final ObjectLinkedOpenCustomHashSet<ItemStack> parentEntries;
	private final ObjectLinkedOpenCustomHashSet<ItemStack> searchEntries;

	public BuildCreativeModeTabContentsEvent(CreativeModeTab tab, ResourceKey<CreativeModeTab> tabKey, CreativeModeTab.ItemDisplayParameters parameters, ObjectLinkedOpenCustomHashSet<ItemStack> parentEntries, ObjectLinkedOpenCustomHashSet<ItemStack> searchEntries) {
		this.tab = tab;
		this.tabKey = tabKey;
		this.parameters = parameters;
		this.parentEntries = parentEntries;
		this.searchEntries = searchEntries;
	}

	public ResourceKey<CreativeModeTab> getTabKey() {
		return tabKey;
	}

	public CreativeModeTab.ItemDisplayParameters getParameters() {
		return parameters;
	}

	/** The tab's own entries, in order (read-only; change them through the methods below). */
	public ObjectSortedSet<ItemStack> getParentEntries() {
		return ObjectSortedSets.unmodifiable(parentEntries);
	}

	/** Adds the stack at the end of the lists the visibility names. */
	@Override
	public void accept(ItemStack newEntry, CreativeModeTab.TabVisibility visibility) {
		assertNewEntry(newEntry, visibility);
		if (isParentTab(visibility))
			parentEntries.add(newEntry);
		if (isSearchTab(visibility))
			searchEntries.add(newEntry);
	}

	public void insertAfter(ItemStack existingEntry, ItemStack newEntry, CreativeModeTab.TabVisibility visibility) {
		insert(existingEntry, newEntry, visibility, 1);
	}

	public void insertBefore(ItemStack existingEntry, ItemStack newEntry, CreativeModeTab.TabVisibility visibility) {
		insert(existingEntry, newEntry, visibility, 0);
	}

	/** Takes the entry out of the lists the visibility names. */
	public void remove(ItemStack existingEntry, CreativeModeTab.TabVisibility visibility) {
		if (isParentTab(visibility))
			parentEntries.remove(existingEntry);
		if (isSearchTab(visibility))
			searchEntries.remove(existingEntry);
	}

	private void insert(ItemStack existingEntry, ItemStack newEntry, CreativeModeTab.TabVisibility visibility, int offset) {
		assertNewEntry(newEntry, visibility);
		if (isParentTab(visibility))
			insert(parentEntries, existingEntry, newEntry, offset);
		if (isSearchTab(visibility))
			insert(searchEntries, existingEntry, newEntry, offset);
	}

	private static void insert(ObjectLinkedOpenCustomHashSet<ItemStack> entries, ItemStack existingEntry, ItemStack newEntry, int offset) {
		if (!entries.contains(existingEntry))
			throw new IllegalArgumentException("Itemstack " + existingEntry + " does not exist in tab's list");
		List<ItemStack> list = new ArrayList<>(entries);
		int index = 0;
		while (!TYPE_AND_TAG.equals(list.get(index), existingEntry))
			index++;
		list.add(index + offset, newEntry);
		entries.clear();
		entries.addAll(list);
	}

	private void assertNewEntry(ItemStack newEntry, CreativeModeTab.TabVisibility visibility) {
		if (newEntry.getCount() != 1)
			throw new IllegalArgumentException("The stack count must be 1 for " + newEntry);
		if (isParentTab(visibility) && parentEntries.contains(newEntry) || isSearchTab(visibility) && searchEntries.contains(newEntry))
			throw new IllegalArgumentException("Itemstack " + newEntry + " already exists in the tab's list");
	}

	private static boolean isParentTab(CreativeModeTab.TabVisibility visibility) {
		return visibility != CreativeModeTab.TabVisibility.SEARCH_TAB_ONLY;
	}

	private static boolean isSearchTab(CreativeModeTab.TabVisibility visibility) {
		return visibility != CreativeModeTab.TabVisibility.PARENT_TAB_ONLY;
	}
}

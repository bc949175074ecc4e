// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.item.enchantment;

import it.unimi.dsi.fastutil.objects.Object2IntLinkedOpenHashMap;
import it.unimi.dsi.fastutil.objects.Object2IntMap;
import java.util.Set;
import net.minecraft.core.Holder;

/** The enchantments of a stack: enchantment holder to level, kept in the order they were added. */
public final class ItemEnchantments {
	public static final ItemEnchantments EMPTY = new ItemEnchantments(new Object2IntLinkedOpenHashMap<>());
	private final Object2IntLinkedOpenHashMap<Holder<Enchantment>> enchantments;

	ItemEnchantments(Object2IntLinkedOpenHashMap<Holder<Enchantment>> enchantments) {
		this.enchantments = enchantments;
	}

	public int getLevel(Holder<Enchantment> enchantment) {
		return enchantments.getInt(enchantment);
	}

	public Set<Object2IntMap.Entry<Holder<Enchantment>>> entrySet() {
		return java.util.Collections.unmodifiableSet(enchantments.object2IntEntrySet());
	}

	public int size() {
		return enchantments.size();
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof ItemEnchantments o && o.enchantments.equals(enchantments);
	}

	@Override
	public int hashCode() {
		return enchantments.hashCode();
	}

	@Override
	public String toString() {
		return "ItemEnchantments" + enchantments;
	}

	public static class Mutable {
		private final Object2IntLinkedOpenHashMap<Holder<Enchantment>> enchantments;

		public Mutable(ItemEnchantments enchantments) {
			this.enchantments = new Object2IntLinkedOpenHashMap<>(enchantments.enchantments);
		}

		/** Level 0 or below removes the enchantment; levels are capped at 255. */
		public void set(Holder<Enchantment> enchantment, int level) {
			if (level <= 0)
				enchantments.removeInt(enchantment);
			else
				enchantments.put(enchantment, Math.min(level, 255));
		}

		public ItemEnchantments toImmutable() {
			return enchantments.isEmpty() ? EMPTY : new ItemEnchantments(new Object2IntLinkedOpenHashMap<>(enchantments));
		}
	}
}

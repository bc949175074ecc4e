// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.item.enchantment;

import java.util.function.Consumer;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class EnchantmentHelper {
	/** The level of the enchantment on the stack, 0 when it has none. */
	public static int getItemEnchantmentLevel(Holder<Enchantment> enchantment, ItemStack stack) {
		return stack.getEnchantments().getLevel(enchantment);
	}

	/** A book's stored enchantments, any other stack's own. */
	public static ItemEnchantments getEnchantmentsForCrafting(ItemStack stack) {
		return stack.getOrDefault(componentType(stack), ItemEnchantments.EMPTY);
	}

	/** Changes the stack's enchantments (a book's stored ones) and returns the new set. */
	public static ItemEnchantments updateEnchantments(ItemStack stack, Consumer<ItemEnchantments.Mutable> updater) {
		DataComponentType<ItemEnchantments> type = componentType(stack);
		ItemEnchantments.Mutable mutable = new ItemEnchantments.Mutable(stack.getOrDefault(type, ItemEnchantments.EMPTY));
		updater.accept(mutable);
		ItemEnchantments result = mutable.toImmutable();
		stack.set(type, result);
		return result;
	}

	private static DataComponentType<ItemEnchantments> componentType(ItemStack stack) {
		return stack.is(Items.ENCHANTED_BOOK) ? DataComponents.STORED_ENCHANTMENTS : DataComponents.ENCHANTMENTS;
	}

	/**
	 * Enchants the stack as an enchanting table of that level would: one enchantment picked by weight among those
	 * whose cost range holds the level, at the highest such level. Returns the stack.
	 */
	public static ItemStack enchantItem(net.minecraft.util.RandomSource random, ItemStack stack, int level, net.minecraft.core.RegistryAccess registryAccess, java.util.Optional<?> options) {
		java.util.List<Holder.Reference<Enchantment>> all = registryAccess.registryOrThrow(net.minecraft.core.registries.Registries.ENCHANTMENT).holders().toList();
		java.util.List<Holder<Enchantment>> picks = new java.util.ArrayList<>();
		java.util.List<Integer> levels = new java.util.ArrayList<>();
		int totalWeight = 0;
		for (Holder.Reference<Enchantment> h : all) {
			Enchantment e = h.value();
			for (int l = e.getMaxLevel(); l >= e.getMinLevel(); l--) {
				if (level >= e.getMinCost(l) && level <= e.getMaxCost(l)) {
					picks.add(h);
					levels.add(l);
					totalWeight += Math.max(1, e.getWeight());
					break;
				}
			}
		}
		if (picks.isEmpty())
			return stack;
		int roll = random.nextInt(totalWeight);
		for (int i = 0; i < picks.size(); i++) {
			roll -= Math.max(1, picks.get(i).value().getWeight());
			if (roll < 0) {
				Holder<Enchantment> chosen = picks.get(i);
				int chosenLevel = levels.get(i);
				updateEnchantments(stack, m -> m.set(chosen, chosenLevel));
				break;
			}
		}
		return stack;
	}
}

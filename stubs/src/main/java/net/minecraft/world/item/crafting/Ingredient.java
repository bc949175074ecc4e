// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.item.crafting;

import java.util.Arrays;
import java.util.function.Predicate;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

/** What a recipe slot accepts: any of a list of items. */
public class Ingredient implements Predicate<ItemStack> {
	public static final Ingredient EMPTY = new Ingredient(new ItemStack[0], null);
	private ItemStack[] items;
	private final net.minecraft.tags.TagKey<net.minecraft.world.item.Item> tag;

	private Ingredient(ItemStack[] items, net.minecraft.tags.TagKey<net.minecraft.world.item.Item> tag) {
		this.items = items;
		this.tag = tag;
	}

	/** Any item in the tag, looked up when the ingredient is first used (the tags are bound by then). */
	public static Ingredient of(net.minecraft.tags.TagKey<net.minecraft.world.item.Item> tag) {
		return new Ingredient(null, tag);
	}

	public static Ingredient of(ItemLike... items) {
		return new Ingredient(Arrays.stream(items).map(ItemStack::new).toArray(ItemStack[]::new), null);
	}

	public ItemStack[] getItems() {
		if (items == null)
			items = net.minecraft.core.registries.BuiltInRegistries.ITEM.stream().filter(tag::contains).map(ItemStack::new).toArray(ItemStack[]::new);
		return items;
	}

	@Override
	public boolean test(ItemStack stack) {
		if (stack == null)
			return false;
		ItemStack[] items = getItems();
		if (items.length == 0)
			return stack.isEmpty();
		for (ItemStack item : items) {
			if (stack.is(item.getItem()))
				return true;
		}
		return false;
	}
}

/*
 * A food stacking to 64 with the same values as the frozen blueberry waffle: 3 hunger and 3 × 0.3
 * × 2 = 1.8 saturation.
 */
package net.mcreator.alexiosmod.item;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class FrozenChocolateChipWaffleItem extends Item {
	public FrozenChocolateChipWaffleItem() {
		super(new Item.Properties().stacksTo(64).rarity(Rarity.COMMON).food(new FoodProperties.Builder().nutrition(3).saturationModifier(0.3f).build()));
	}
}

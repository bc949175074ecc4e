/*
 * A food stacking to 64 with the same values as BlueberryItem's waffle: 7 hunger and 7 × 0.7 × 2 =
 * 9.8 saturation.
 */
package net.mcreator.alexiosmod.item;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class ChocolateChipWaffleItem extends Item {
	public ChocolateChipWaffleItem() {
		super(new Item.Properties().stacksTo(64).rarity(Rarity.COMMON).food(new FoodProperties.Builder().nutrition(7).saturationModifier(0.7f).build()));
	}
}

/*
 * A food stacking to 64 that restores 6 hunger with saturation modifier 0.6, which gives 6 × 0.6 ×
 * 2 = 7.2 saturation.
 */
package net.mcreator.alexiosmod.item;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class WaffleItem extends Item {
	public WaffleItem() {
		super(new Item.Properties().stacksTo(64).rarity(Rarity.COMMON).food(new FoodProperties.Builder().nutrition(6).saturationModifier(0.6f).build()));
	}
}

/*
 * A plain food item, not a weapon, stacking to 64: 2 hunger with saturation modifier 0.2, so 2 ×
 * 0.2 × 2 = 0.8 saturation.
 */
package net.mcreator.alexiosmod.item;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class FrozenSpearItem extends Item {
	public FrozenSpearItem() {
		super(new Item.Properties().stacksTo(64).rarity(Rarity.COMMON).food(new FoodProperties.Builder().nutrition(2).saturationModifier(0.2f).build()));
	}
}

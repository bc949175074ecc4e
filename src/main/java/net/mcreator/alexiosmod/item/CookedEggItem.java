/*
 * Defines an edible item stacking to 16 that restores 6 hunger points with a 0.4 saturation
 * modifier.
 */
package net.mcreator.alexiosmod.item;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class CookedEggItem extends Item {
    public CookedEggItem() {
        super(new Item.Properties().stacksTo(16).rarity(Rarity.COMMON)
                .food(new FoodProperties.Builder().nutrition(6).saturationModifier(0.4f).build()));
    }
}

package net.mcreator.alexiosmod.item;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

/**
 * The only item here with food properties, built from 6 and 0.4f.
 */
public class CookedEggItem extends Item {
    public CookedEggItem() {
        super(new Item.Properties().m_41487_((int) (16)).m_41497_(Rarity.COMMON)
                .m_41489_(new FoodProperties.Builder().m_38760_((int) 6).m_38758_(0.4f).m_38767_()));
    }
}

package net.mcreator.alexiosmod.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

/**
 * Matches the other Enderite items, including the extra m_41486_ property.
 */
public class EnderiteArmorUpgradeItem extends Item {
    public EnderiteArmorUpgradeItem() {
        super(new Item.Properties().m_41487_((int) (64)).m_41486_().m_41497_(Rarity.COMMON));
    }
}

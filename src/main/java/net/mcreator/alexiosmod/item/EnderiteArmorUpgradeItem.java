package net.mcreator.alexiosmod.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

/**
 * Matches the other Enderite items, including the extra fireResistant() property.
 */
public class EnderiteArmorUpgradeItem extends Item {
    public EnderiteArmorUpgradeItem() {
        super(new Item.Properties().stacksTo(64).fireResistant().rarity(Rarity.COMMON));
    }
}

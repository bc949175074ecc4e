/*
 * Defines a plain item with no behaviour of its own, stacking to 64 at common rarity.
 */
package net.mcreator.alexiosmod.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class BismuthIngotItem extends Item {
    public BismuthIngotItem() {
        super(new Item.Properties().stacksTo(64).rarity(Rarity.COMMON));
    }
}

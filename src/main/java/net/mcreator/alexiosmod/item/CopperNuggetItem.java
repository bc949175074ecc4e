/*
 * A plain item with default properties and no added behaviour.
 */
package net.mcreator.alexiosmod.item;

import net.minecraft.world.item.Item;

public class CopperNuggetItem extends Item {
    public CopperNuggetItem() {
        super(new Item.Properties());
    }
}

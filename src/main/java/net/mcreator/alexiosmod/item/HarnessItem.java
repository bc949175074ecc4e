/*
 * A plain item limited to stacks of one, with no added behaviour.
 */
package net.mcreator.alexiosmod.item;

import net.minecraft.world.item.Item;

public class HarnessItem extends Item
{
    public HarnessItem() {
        super(new Item.Properties().stacksTo(1));
    }
}

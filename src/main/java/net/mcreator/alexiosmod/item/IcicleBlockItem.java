/*
 * A block item that passes its block and properties straight to BlockItem.
 */
package net.mcreator.alexiosmod.item;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class IcicleBlockItem extends BlockItem
{
    public IcicleBlockItem(final Block blockIn, final Item.Properties props) {
        super(blockIn, props);
    }
}

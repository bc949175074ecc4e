/*
 * A plain item whose only special property is fire resistance.
 */
package net.mcreator.alexiosmod.item;

import net.minecraft.world.item.Item;

public class PureIngotItem extends Item {
	public PureIngotItem() {
		super(new Item.Properties().fireResistant());
	}
}

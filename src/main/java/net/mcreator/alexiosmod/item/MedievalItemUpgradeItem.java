/*
 * A plain item whose only special property is fire resistance.
 */
package net.mcreator.alexiosmod.item;

import net.minecraft.world.item.Item;

public class MedievalItemUpgradeItem extends Item {
	public MedievalItemUpgradeItem() {
		super(new Item.Properties().fireResistant());
	}
}

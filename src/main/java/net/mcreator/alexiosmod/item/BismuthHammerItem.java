/*
 * An iron-tier sword with 5 extra attack damage and a -3.2 speed modifier: 1 + 2 + 5 = 8 damage at
 * 4 - 3.2 = 0.8 swings a second.
 */
package net.mcreator.alexiosmod.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;

public class BismuthHammerItem extends SwordItem {
	public BismuthHammerItem() {
		super(Tiers.IRON, new Item.Properties().attributes(SwordItem.createAttributes(Tiers.IRON, 5, -3.2f)));
	}
}

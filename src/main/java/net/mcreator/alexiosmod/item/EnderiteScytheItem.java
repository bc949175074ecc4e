/*
 * A netherite-tier, fire-resistant sword: 1 + 4 + 4 = 9 attack damage at 4 - 2.8 = 1.2 swings a
 * second.
 */
package net.mcreator.alexiosmod.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;

public class EnderiteScytheItem extends SwordItem {
	public EnderiteScytheItem() {
		super(Tiers.NETHERITE, new Item.Properties().fireResistant().attributes(SwordItem.createAttributes(Tiers.NETHERITE, 4, -2.8f)));
	}
}

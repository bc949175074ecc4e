/*
 * A spawn egg for the vanilla illusioner entity type, with its two egg colours given as RGB hex
 * values.
 */
package net.mcreator.alexiosmod.item;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SpawnEggItem;

public class IllusionerSpawnEggItem extends SpawnEggItem {
	public IllusionerSpawnEggItem() {
		super(EntityType.ILLUSIONER, 0x54758E, 0x57272B, new Item.Properties());
	}
}

/*
 * Horse armor that uses the gold armor material and the equestrian body type, stacks to one, and
 * names its own texture path.
 */
package net.mcreator.alexiosmod.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.AnimalArmorItem;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.Item;

public class RoseGoldHorseArmorItem extends AnimalArmorItem {
	public RoseGoldHorseArmorItem() {
		super(ArmorMaterials.GOLD, BodyType.EQUESTRIAN, false, new Item.Properties().stacksTo(1));
	}

	/**
	 * Returns a fixed texture location in the alexiosmod namespace; nothing shown here calls it.
	 */
	public ResourceLocation getTexture() {
		return ResourceLocation.fromNamespaceAndPath("alexiosmod", "textures/entities/rose_gold_horse_armor.png");
	}
}

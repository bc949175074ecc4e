/*
 * Defines a COMMON enchantment that acts from the main hand only. Its category accepts an item
 * when a fresh ItemStack of it passes an Ingredient built from the bismuth hammer, so only that
 * hammer qualifies.
 */
package net.mcreator.alexiosmod.enchantment;

import net.mcreator.alexiosmod.init.AlexiosmodModItems;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class WhipeeEnchantment extends Enchantment {

	private static final EnchantmentCategory ENCHANTMENT_CATEGORY = EnchantmentCategory.create("alexiosmod_whipee",
			item -> Ingredient.m_43927_(new ItemStack(AlexiosmodModItems.BISMUTH_HAMMER.get())).test(new ItemStack(item)));

	public WhipeeEnchantment() {
		super(Rarity.COMMON, ENCHANTMENT_CATEGORY, new EquipmentSlot[] {EquipmentSlot.MAINHAND});
	}

	@Override
	public int m_6183_(int level) {
		// Rises by 10 per level from a base of 1, so level 1 gives 11 and level 2 gives 21.
		return 1 + (level * 10);
	}

	@Override
	public int m_6175_(int level) {
		// Always 5 above m_6183_ for the same level, so level 1 gives 16.
		return 6 + (level * 10);
	}

	@Override
	public int m_6586_() {
		return 1;
	}

	@Override
	public boolean m_6591_() {
		return false;
	}

	@Override
	public boolean m_6594_() {
		return true;
	}

	@Override
	public boolean m_6592_() {
		return true;
	}
}

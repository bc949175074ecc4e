/*
 * Defines an enchantment for items that match a bismuth hammer, applied in the main hand, with
 * level-scaled numeric bounds and a conflict with WHIPEE.
 */
package net.mcreator.alexiosmod.enchantment;

import java.util.List;

import net.mcreator.alexiosmod.init.AlexiosmodModEnchantments;
import net.mcreator.alexiosmod.init.AlexiosmodModItems;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class DensityEnchantment extends Enchantment {

    /**
     * The hammer is fetched inside the lambda, so the registry lookup happens only when an item is
     * tested, not when the class loads.
     */
    private static final EnchantmentCategory ENCHANTMENT_CATEGORY = EnchantmentCategory.create("alexiosmod_density",
        item -> Ingredient.m_43927_(new ItemStack(AlexiosmodModItems.BISMUTH_HAMMER.get())).test(new ItemStack(item))
    );

    public DensityEnchantment() {
        super(Rarity.COMMON, ENCHANTMENT_CATEGORY, new EquipmentSlot[] { EquipmentSlot.MAINHAND });
    }

    @Override
    public int m_6183_(int level) {
        // Level 1 gives 11; level 4 gives 41.
        return 1 + level * 10;
    }

    @Override
    public int m_6175_(int level) {
        // Always five above m_6183_ for the same level: level 1 gives 16.
        return 6 + level * 10;
    }

    @Override
    public int m_6586_() {
        return 4;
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

    @Override
    protected boolean m_5975_(Enchantment other) {
        // Both checks must pass, so WHIPEE is rejected even when the base check allows it.
        return super.m_5975_(other) && !List.of(AlexiosmodModEnchantments.WHIPEE.get()).contains(other);
    }

}

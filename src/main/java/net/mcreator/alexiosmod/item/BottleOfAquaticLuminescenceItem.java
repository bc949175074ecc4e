package net.mcreator.alexiosmod.item;

import net.mcreator.alexiosmod.procedures.BottleOfAquaticLuminescencePlayerFinishesUsingItemProcedure;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

public class BottleOfAquaticLuminescenceItem extends Item {
    public BottleOfAquaticLuminescenceItem() {
        super(new Item.Properties().m_41487_((int) (1)).m_41497_(Rarity.COMMON)
                .m_41489_(new FoodProperties.Builder().m_38760_((int) 0).m_38758_(0f).m_38765_().m_38767_()));
    }

    @Override
    public UseAnim m_6164_(ItemStack itemstack) {
        return UseAnim.DRINK;
    }

    @Override
    public ItemStack m_5922_(ItemStack itemstack, Level world, LivingEntity entity) {
        // Created before the super call and the procedure, so the same retval serves both branches
        // below.
        ItemStack retval = new ItemStack(Items.f_42590_);
        super.m_5922_(itemstack, world, entity);
        double x = entity.m_20185_();
        double y = entity.m_20186_();
        double z = entity.m_20189_();
        BottleOfAquaticLuminescencePlayerFinishesUsingItemProcedure.execute(entity);
        // retval replaces the used stack once that stack is empty. Otherwise a Player without the
        // f_35937_ flag gets retval through m_36054_, and m_36176_ is the fallback when that
        // returns false.
        if (itemstack.m_41619_()) {
            return retval;
        } else {
            if (entity instanceof Player _player && !_player.m_150110_().f_35937_) {
                if (!_player.m_150109_().m_36054_(retval))
                    _player.m_36176_(retval, false);
            }
            return itemstack;
        }
    }
}

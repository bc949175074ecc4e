/*
 * Defines a single-stack drink. It is set up as food so the use action runs and plays the drink
 * animation. When drinking finishes, it passes the entity to the procedure that applies effects,
 * then hands back a glass bottle in place of the used stack or next to it.
 */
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
        // Zero nutrition and saturation together with alwaysEdible let it be drunk on a full
        // hunger bar while restoring nothing.
        super(new Item.Properties().stacksTo(1).rarity(Rarity.COMMON)
                .food(new FoodProperties.Builder().nutrition(0).saturationModifier(0f).alwaysEdible().build()));
    }

    @Override
    public UseAnim getUseAnimation(ItemStack itemstack) {
        return UseAnim.DRINK;
    }

    @Override
    public ItemStack finishUsingItem(ItemStack itemstack, Level world, LivingEntity entity) {
        ItemStack retval = new ItemStack(Items.GLASS_BOTTLE);
        // The superclass call does the food consumption, which is what can leave itemstack empty
        // for the isEmpty check below, so it must come first.
        super.finishUsingItem(itemstack, world, entity);
        double x = entity.getX();
        double y = entity.getY();
        double z = entity.getZ();
        // Effects are applied after consumption, and only the entity is passed on.
        BottleOfAquaticLuminescencePlayerFinishesUsingItemProcedure.execute(entity);
        // retval replaces the used stack once that stack is empty. Otherwise a Player without the
        // instabuild flag gets retval through add, and drop is the fallback when that
        // returns false.
        if (itemstack.isEmpty()) {
            return retval;
        } else {
            if (entity instanceof Player _player && !_player.getAbilities().instabuild) {
                if (!_player.getInventory().add(retval))
                    _player.drop(retval, false);
            }
            return itemstack;
        }
    }
}

/*
 * An iron-tier sword doing 1 + 2 + 4 = 7 damage at 4 - 2.8 = 1.2 swings a second; holding
 * right-click keeps it in the blocking pose.
 */
package net.mcreator.alexiosmod.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

/**
 * A two-handed sword that blocks while used.
 */
public class MedivalLongSwordItem extends SwordItem {
	public MedivalLongSwordItem() {
		super(Tiers.IRON, new Item.Properties().attributes(SwordItem.createAttributes(Tiers.IRON, 4, -2.8f)));
	}

	@Override
	public UseAnim getUseAnimation(ItemStack itemstack) {
		// Only the pose shown while the item is in use is chosen here.
		return UseAnim.BLOCK;
	}

	@Override
	public int getUseDuration(ItemStack itemstack, LivingEntity entity) {
		// 72000 ticks is an hour at 20 ticks a second, so in practice the use lasts until the
		// player lets go.
		return 72000;
	}

	@Override
	public InteractionResultHolder<ItemStack> use(Level world, Player entity, InteractionHand hand) {
		// Starting the use keeps it going each tick until release; CONSUME means no arm swing with
		// it.
		entity.startUsingItem(hand);
		return InteractionResultHolder.consume(entity.getItemInHand(hand));
	}
}

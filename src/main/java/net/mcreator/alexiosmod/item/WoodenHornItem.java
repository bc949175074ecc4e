/*
 * An unstackable horn: right-click starts a use shown in the horn-tooting pose, and once it has
 * run its full length finishUsingItem hands the level, the holder's position, the holder and the
 * stack to WoodenHornPlayerFinishesUsingItemProcedure. Letting go before the use ends doesn't
 * reach finishUsingItem, so the procedure doesn't run.
 */
package net.mcreator.alexiosmod.item;

import net.mcreator.alexiosmod.procedures.WoodenHornPlayerFinishesUsingItemProcedure;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

public class WoodenHornItem extends Item {
	public WoodenHornItem() {
		super(new Item.Properties().stacksTo(1).rarity(Rarity.COMMON));
	}

	@Override
	public UseAnim getUseAnimation(ItemStack itemstack) {
		return UseAnim.TOOT_HORN;
	}

	@Override
	public int getUseDuration(ItemStack itemstack, LivingEntity entity) {
		// 20 ticks is one second at the normal tick rate, the time the button must be held before
		// the procedure runs.
		return 20;
	}

	@Override
	public InteractionResultHolder<ItemStack> use(Level world, Player entity, InteractionHand hand) {
		entity.startUsingItem(hand);
		// CONSUME starts the use without an arm swing; the stack itself is unchanged.
		return InteractionResultHolder.consume(entity.getItemInHand(hand));
	}

	@Override
	public ItemStack finishUsingItem(ItemStack itemstack, Level world, LivingEntity entity) {
		// For an item with no food component the base call returns the stack unchanged. The
		// procedure runs after it and gets that same stack, so anything it does to the stack shows
		// in what is returned.
		ItemStack retval = super.finishUsingItem(itemstack, world, entity);
		WoodenHornPlayerFinishesUsingItemProcedure.execute(world, entity.getX(), entity.getY(), entity.getZ(), entity, itemstack);
		return retval;
	}
}

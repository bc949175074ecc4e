// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.state.BlockState;

/** Bone meal: used on a block that can grow, it makes it grow (when the block's roll succeeds) and is used up. */
public class BoneMealItem extends Item {
	public BoneMealItem(Item.Properties properties) {
		super(properties);
	}

	@Override
	public InteractionResult useOn(UseOnContext context) {
		if (growCrop(context.getItemInHand(), context.getLevel(), context.getClickedPos())) {
			if (!context.getLevel().isClientSide())
				context.getLevel().levelEvent(context.getPlayer(), 1505, context.getClickedPos(), 15);
			return InteractionResult.sidedSuccess(context.getLevel().isClientSide());
		}
		return InteractionResult.PASS;
	}

	public static boolean growCrop(ItemStack stack, Level level, BlockPos pos) {
		BlockState state = level.getBlockState(pos);
		if (state.getBlock() instanceof BonemealableBlock block && block.isValidBonemealTarget(level, pos, state)) {
			if (level instanceof ServerLevel serverLevel) {
				if (block.isBonemealSuccess(level, level.random, pos, state))
					block.performBonemeal(serverLevel, level.random, pos, state);
				stack.shrink(1);
			}
			return true;
		}
		return false;
	}
}

// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.server.level;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

/** The server side of a player's right-clicks with an item: in the air, or on a block. */
public class ServerPlayerGameMode {
	protected final ServerPlayer player;

	public ServerPlayerGameMode(ServerPlayer player) {
		this.player = player;
	}

	/** Right-click in the air: the RightClickItem event first, then the item's use unless it is cooling down. */
	public InteractionResult useItem(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand) {
		PlayerInteractEvent.RightClickItem event = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(player, hand));
		if (event.isCanceled())
			return event.getCancellationResult();
		if (player.getCooldowns().isOnCooldown(stack.getItem()))
			return InteractionResult.PASS;
		int count = stack.getCount();
		InteractionResultHolder<ItemStack> result = stack.use(level, player, hand);
		ItemStack after = result.getObject();
		if (result.getResult() == InteractionResult.FAIL || after == stack && after.getCount() == count && !player.isUsingItem())
			return result.getResult();
		if (after != stack)
			player.setItemInHand(hand, after);
		if (after.isEmpty())
			player.setItemInHand(hand, ItemStack.EMPTY);
		return result.getResult();
	}

	/** Right-click on a block with the stack in hand: the RightClickBlock event first (the block's own use is the blocks' part). */
	public InteractionResult useItemOn(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand, BlockHitResult hit) {
		PlayerInteractEvent.RightClickBlock clickEvent = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, hand, hit.getBlockPos(), hit));
		if (clickEvent.isCanceled())
			return clickEvent.getCancellationResult();
		boolean suppressBlockUse = player.isSecondaryUseActive() && (!player.getMainHandItem().isEmpty() || !player.getOffhandItem().isEmpty());
		if (!suppressBlockUse) {
			net.minecraft.world.level.block.state.BlockState state = level.getBlockState(hit.getBlockPos());
			net.minecraft.world.ItemInteractionResult blockResult = state.useItemOn(stack, level, player, hand, hit);
			if (blockResult.consumesAction())
				return blockResult.result();
			if (blockResult == net.minecraft.world.ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION && hand == InteractionHand.MAIN_HAND) {
				InteractionResult used = state.useWithoutItem(level, player, hit);
				if (used.consumesAction())
					return used;
			}
		}
		if (stack.isEmpty() || player.getCooldowns().isOnCooldown(stack.getItem()))
			return InteractionResult.PASS;
		return stack.useOn(new UseOnContext(player, hand, hit));
	}

	/** The player breaks the block: playerWillDestroy, removal, then the drops when the main-hand tool harvests it. */
	public boolean destroyBlock(net.minecraft.core.BlockPos pos) {
		Level level = player.level();
		net.minecraft.world.level.block.state.BlockState state = level.getBlockState(pos);
		if (state.isAir())
			return false;
		net.minecraft.world.level.block.entity.BlockEntity blockEntity = level.getBlockEntity(pos);
		net.minecraft.world.level.block.Block block = state.getBlock();
		net.minecraft.world.level.block.state.BlockState removed = block.playerWillDestroy(level, pos, state, player);
		level.levelEvent(player, 2001, pos, 0);
		boolean removedOk = level.setBlock(pos, level.getFluidState(pos).createLegacyBlock(), 3);
		if (removedOk)
			block.destroy(level, pos, removed);
		if (player.isCreative())
			return true;
		ItemStack tool = player.getMainHandItem();
		ItemStack toolCopy = tool.copy();
		boolean canHarvest = player.hasCorrectToolForDrops(removed);
		if (removedOk && canHarvest)
			block.playerDestroy(level, player, pos, removed, blockEntity, toolCopy);
		return true;
	}
}

// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/** The item of a block: using it on a block places its block there. */
public class BlockItem extends Item {
	private final Block block;

	public BlockItem(Block block, Item.Properties properties) {
		super(properties);
		this.block = block;
		Item.BY_BLOCK.put(block, this);
	}

	public Block getBlock() {
		return block;
	}

	@Override
	public InteractionResult useOn(UseOnContext context) {
		return place(new BlockPlaceContext(context));
	}

	public InteractionResult place(BlockPlaceContext context) {
		if (!context.canPlace())
			return InteractionResult.FAIL;
		Level level = context.getLevel();
		BlockPos pos = context.getClickedPos();
		BlockState state = block.getStateForPlacement(context);
		// Unlike the game, this stub does not check whether entities block the spot, and after
		// placing it plays no sound and applies no block entity data.
		if (state == null || !state.canSurvive(level, pos) || !level.setBlock(pos, state, 11))
			return InteractionResult.FAIL;
		BlockState placed = level.getBlockState(pos);
		if (placed.is(state.getBlock()))
			placed.getBlock().setPlacedBy(level, pos, placed, context.getPlayer(), context.getItemInHand());
		context.getItemInHand().consume(1, context.getPlayer());
		return InteractionResult.sidedSuccess(level.isClientSide());
	}
}

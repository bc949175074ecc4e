// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.level.block;

import java.util.Optional;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.VoxelShape;

/** The stem of a growing plant; turns back into a head when nothing grows on from it. */
public abstract class GrowingPlantBodyBlock extends GrowingPlantBlock implements BonemealableBlock {
	protected GrowingPlantBodyBlock(Properties properties, Direction growthDirection, VoxelShape shape, boolean scheduleFluidTicks) {
		super(properties, growthDirection, shape, scheduleFluidTicks);
	}

	protected BlockState updateHeadAfterConvertedFromBody(BlockState body, BlockState head) {
		return head;
	}

	@Override
	protected BlockState updateShape(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
		if (direction == growthDirection.getOpposite() && !state.canSurvive(level, pos))
			level.scheduleTick(pos, this, 1);
		GrowingPlantHeadBlock head = getHeadBlock();
		if (direction == growthDirection && !neighborState.is(this) && !neighborState.is(head))
			return updateHeadAfterConvertedFromBody(state, head.getStateForPlacement(level));
		// The game's body block also schedules a water fluid tick here when scheduleFluidTicks is
		// set; this stub ignores that flag.
		return super.updateShape(state, direction, neighborState, level, pos, neighborPos);
	}

	@Override
	public ItemStack getCloneItemStack(LevelReader level, BlockPos pos, BlockState state) {
		return new ItemStack(getHeadBlock());
	}

	@Override
	public boolean isValidBonemealTarget(LevelReader level, BlockPos pos, BlockState state) {
		Optional<BlockPos> headPos = getHeadPos(level, pos, state.getBlock());
		return headPos.isPresent() && getHeadBlock().canGrowInto(level.getBlockState(headPos.get().relative(growthDirection)));
	}

	@Override
	public boolean isBonemealSuccess(Level level, RandomSource random, BlockPos pos, BlockState state) {
		return true;
	}

	@Override
	public void performBonemeal(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) {
		Optional<BlockPos> headPos = getHeadPos(level, pos, state.getBlock());
		if (headPos.isPresent()) {
			BlockState headState = level.getBlockState(headPos.get());
			((GrowingPlantHeadBlock) headState.getBlock()).performBonemeal(level, random, headPos.get(), headState);
		}
	}

	private Optional<BlockPos> getHeadPos(BlockGetter level, BlockPos pos, Block block) {
		BlockPos p = pos;
		BlockState s;
		do {
			p = p.relative(growthDirection);
			s = level.getBlockState(p);
		} while (s.is(block));
		return s.is(getHeadBlock()) ? Optional.of(p) : Optional.empty();
	}

	@Override
	protected boolean canBeReplaced(BlockState state, BlockPlaceContext context) {
		boolean replaceable = super.canBeReplaced(state, context);
		return replaceable && context.getItemInHand().is(getHeadBlock().asItem()) ? false : replaceable;
	}

	@Override
	protected Block getBodyBlock() {
		return this;
	}
}

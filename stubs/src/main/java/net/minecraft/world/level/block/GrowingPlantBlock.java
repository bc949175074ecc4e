// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/** A plant of a head and a body that grows in one direction from what holds it. */
public abstract class GrowingPlantBlock extends Block {
	protected final Direction growthDirection;
	protected final boolean scheduleFluidTicks;
	protected final VoxelShape shape;

	protected GrowingPlantBlock(Properties properties, Direction growthDirection, VoxelShape shape, boolean scheduleFluidTicks) {
		super(properties);
		this.growthDirection = growthDirection;
		this.shape = shape;
		this.scheduleFluidTicks = scheduleFluidTicks;
	}

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context) {
		BlockState behind = context.getLevel().getBlockState(context.getClickedPos().relative(growthDirection));
		return !behind.is(getHeadBlock()) && !behind.is(getBodyBlock()) ? getStateForPlacement(context.getLevel()) : getBodyBlock().defaultBlockState();
	}

	public BlockState getStateForPlacement(LevelAccessor level) {
		return defaultBlockState();
	}

	@Override
	protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
		BlockPos support = pos.relative(growthDirection.getOpposite());
		BlockState supportState = level.getBlockState(support);
		if (!canAttachTo(supportState))
			return false;
		return supportState.is(getHeadBlock()) || supportState.is(getBodyBlock()) || supportState.isFaceSturdy(level, support, growthDirection);
	}

	@Override
	protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
		if (!state.canSurvive(level, pos))
			level.destroyBlock(pos, true);
	}

	protected boolean canAttachTo(BlockState state) {
		return true;
	}

	@Override
	protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		return shape;
	}

	protected abstract GrowingPlantHeadBlock getHeadBlock();

	protected abstract Block getBodyBlock();
}

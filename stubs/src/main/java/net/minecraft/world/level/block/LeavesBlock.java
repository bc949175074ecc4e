// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;

/** Leaves: DISTANCE to the nearest log (7 = none), PERSISTENT when placed by a player; far, natural leaves decay. */
public class LeavesBlock extends Block implements SimpleWaterloggedBlock {
	public static final MapCodec<LeavesBlock> CODEC = simpleCodec(LeavesBlock::new);
	public static final int DECAY_DISTANCE = 7;
	public static final IntegerProperty DISTANCE = BlockStateProperties.DISTANCE;
	public static final BooleanProperty PERSISTENT = BlockStateProperties.PERSISTENT;
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;

	public LeavesBlock(Properties properties) {
		super(properties);
		registerDefaultState(stateDefinition.any().setValue(DISTANCE, DECAY_DISTANCE).setValue(PERSISTENT, false).setValue(WATERLOGGED, false));
	}

	@Override
	public MapCodec<? extends LeavesBlock> codec() {
		return CODEC;
	}

	@Override
	protected boolean isRandomlyTicking(BlockState state) {
		return state.getValue(DISTANCE) == DECAY_DISTANCE && !state.getValue(PERSISTENT);
	}

	@Override
	protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
		if (state.getValue(DISTANCE) == DECAY_DISTANCE && !state.getValue(PERSISTENT)) {
			dropResources(state, level, pos);
			level.removeBlock(pos, false);
		}
	}

	@Override
	protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
		level.setBlock(pos, updateDistance(state, level, pos), 3);
	}

	/**
	 * Unlike the game, which also schedules a water tick here when WATERLOGGED is true, this stub
	 * schedules only the one-tick distance recheck.
	 */
	@Override
	protected BlockState updateShape(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
		int distance = getDistanceAt(neighborState) + 1;
		if (distance != 1 || state.getValue(DISTANCE) != distance)
			level.scheduleTick(pos, this, 1);
		return state;
	}

	private static BlockState updateDistance(BlockState state, LevelAccessor level, BlockPos pos) {
		int distance = DECAY_DISTANCE;
		for (Direction d : Direction.values()) {
			distance = Math.min(distance, getDistanceAt(level.getBlockState(pos.relative(d))) + 1);
			if (distance == 1)
				break;
		}
		return state.setValue(DISTANCE, distance);
	}

	private static int getDistanceAt(BlockState neighbor) {
		if (neighbor.is(BlockTags.LOGS))
			return 0;
		return neighbor.hasProperty(DISTANCE) ? neighbor.getValue(DISTANCE) : DECAY_DISTANCE;
	}

	@Override
	protected FluidState getFluidState(BlockState state) {
		return state.getValue(WATERLOGGED) ? Fluids.WATER.getSource(false) : super.getFluidState(state);
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		builder.add(DISTANCE, PERSISTENT, WATERLOGGED);
	}

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context) {
		FluidState fluid = context.getLevel().getFluidState(context.getClickedPos());
		BlockState state = defaultBlockState().setValue(PERSISTENT, true).setValue(WATERLOGGED, fluid.getType() == Fluids.WATER);
		return updateDistance(state, context.getLevel(), context.getClickedPos());
	}

	/**
	 * The game drips water particles under leaves when it is raining at the block above; this
	 * override only calls the base method and adds nothing of its own.
	 */
	@Override
	public void animateTick(BlockState state, net.minecraft.world.level.Level level, BlockPos pos, RandomSource random) {
		super.animateTick(state, level, pos, random);
	}
}

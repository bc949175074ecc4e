// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.shapes.VoxelShape;

/** The growing end of a plant: grows one block on random ticks until its age is 25. */
public abstract class GrowingPlantHeadBlock extends GrowingPlantBlock implements BonemealableBlock {
	public static final IntegerProperty AGE = BlockStateProperties.AGE_25;
	public static final int MAX_AGE = 25;
	private final double growPerTickProbability;

	protected GrowingPlantHeadBlock(Properties properties, Direction growthDirection, VoxelShape shape, boolean scheduleFluidTicks, double growPerTickProbability) {
		super(properties, growthDirection, shape, scheduleFluidTicks);
		this.growPerTickProbability = growPerTickProbability;
		registerDefaultState(stateDefinition.any().setValue(AGE, 0));
	}

	@Override
	public BlockState getStateForPlacement(LevelAccessor level) {
		return defaultBlockState().setValue(AGE, level.getRandom().nextInt(MAX_AGE));
	}

	@Override
	protected boolean isRandomlyTicking(BlockState state) {
		return state.getValue(AGE) < MAX_AGE;
	}

	@Override
	protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
		// With NeoForge the game also runs crop-grow events before and after this growth; this
		// stub fires none.
		if (state.getValue(AGE) < MAX_AGE && random.nextDouble() < growPerTickProbability) {
			BlockPos next = pos.relative(growthDirection);
			if (canGrowInto(level.getBlockState(next)))
				level.setBlockAndUpdate(next, getGrowIntoState(state, level.random));
		}
	}

	protected BlockState getGrowIntoState(BlockState state, RandomSource random) {
		return state.cycle(AGE);
	}

	protected BlockState updateBodyAfterConvertedFromHead(BlockState head, BlockState body) {
		return body;
	}

	@Override
	protected BlockState updateShape(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
		if (direction == growthDirection.getOpposite() && !state.canSurvive(level, pos))
			level.scheduleTick(pos, this, 1);
		if (direction != growthDirection || !neighborState.is(this) && !neighborState.is(getBodyBlock()))
			return super.updateShape(state, direction, neighborState, level, pos, neighborPos);
		return updateBodyAfterConvertedFromHead(state, getBodyBlock().defaultBlockState());
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		builder.add(AGE);
	}

	@Override
	public boolean isValidBonemealTarget(LevelReader level, BlockPos pos, BlockState state) {
		return canGrowInto(level.getBlockState(pos.relative(growthDirection)));
	}

	@Override
	public boolean isBonemealSuccess(Level level, RandomSource random, BlockPos pos, BlockState state) {
		return true;
	}

	@Override
	public void performBonemeal(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) {
		BlockPos next = pos.relative(growthDirection);
		int age = Math.min(state.getValue(AGE) + 1, MAX_AGE);
		int count = getBlocksToGrowWhenBonemealed(random);
		for (int i = 0; i < count && canGrowInto(level.getBlockState(next)); i++) {
			level.setBlockAndUpdate(next, state.setValue(AGE, age));
			next = next.relative(growthDirection);
			age = Math.min(age + 1, MAX_AGE);
		}
	}

	protected abstract int getBlocksToGrowWhenBonemealed(RandomSource random);

	protected abstract boolean canGrowInto(BlockState state);

	@Override
	protected GrowingPlantHeadBlock getHeadBlock() {
		return this;
	}
}

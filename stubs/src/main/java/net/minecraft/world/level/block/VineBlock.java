// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

/**
 * Vines: one property a face (up and the four sides) that tells which neighbours the vine clings to. A side face holds
 * while the block on that side has a full face towards the vine, or the vine above clings to the same side; a vine left
 * with no face breaks when a neighbour above or beside it changes, and cannot survive.
 */
public class VineBlock extends Block {
	public static final BooleanProperty UP = BooleanProperty.create("up");
	public static final BooleanProperty NORTH = BooleanProperty.create("north");
	public static final BooleanProperty EAST = BooleanProperty.create("east");
	public static final BooleanProperty SOUTH = BooleanProperty.create("south");
	public static final BooleanProperty WEST = BooleanProperty.create("west");

	public VineBlock(Properties properties) {
		super(properties);
		registerDefaultState(stateDefinition.any().setValue(UP, false).setValue(NORTH, false).setValue(EAST, false).setValue(SOUTH, false).setValue(WEST, false));
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		builder.add(UP, NORTH, EAST, SOUTH, WEST);
	}

	@Override
	protected BlockState updateShape(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
		if (direction == Direction.DOWN)
			return super.updateShape(state, direction, neighborState, level, pos, neighborPos);
		BlockState updated = getUpdatedState(state, level, pos);
		return hasFaces(updated) ? updated : Blocks.AIR.defaultBlockState();
	}

	@Override
	protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
		return hasFaces(getUpdatedState(state, level, pos));
	}

	/** The faces that still hold: the others are switched off. */
	private BlockState getUpdatedState(BlockState state, BlockGetter level, BlockPos pos) {
		if (state.getValue(UP))
			state = state.setValue(UP, isAcceptableNeighbour(level, pos.above(), Direction.UP));
		BlockState above = level.getBlockState(pos.above());
		for (Direction direction : Direction.Plane.HORIZONTAL) {
			BooleanProperty property = getPropertyForFace(direction);
			if (state.getValue(property))
				state = state.setValue(property, isAcceptableNeighbour(level, pos.relative(direction), direction) || above.is(this) && above.getValue(property));
		}
		return state;
	}

	/** Whether the block at neighborPos has a full face towards a vine clinging to it on the attachedFace side. */
	public static boolean isAcceptableNeighbour(BlockGetter level, BlockPos neighborPos, Direction attachedFace) {
		return level.getBlockState(neighborPos).isFaceSturdy(level, neighborPos, attachedFace.getOpposite());
	}

	private static boolean hasFaces(BlockState state) {
		for (Direction face : new Direction[] { Direction.UP, Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST })
			if (state.getValue(getPropertyForFace(face)))
				return true;
		return false;
	}

	public static BooleanProperty getPropertyForFace(Direction face) {
		return switch (face) {
			case UP -> UP;
			case NORTH -> NORTH;
			case EAST -> EAST;
			case SOUTH -> SOUTH;
			case WEST -> WEST;
			default -> throw new IllegalArgumentException("vines cling to no " + face + " face");
		};
	}
}

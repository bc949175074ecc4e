// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

/** A block that falls (as a falling block entity) when nothing is under it. */
public abstract class FallingBlock extends Block implements Fallable {
	public FallingBlock(Properties properties) {
		super(properties);
	}

	@Override
	protected abstract MapCodec<? extends FallingBlock> codec();

	@Override
	protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
		level.scheduleTick(pos, this, getDelayAfterPlace());
	}

	@Override
	protected BlockState updateShape(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
		level.scheduleTick(pos, this, getDelayAfterPlace());
		return super.updateShape(state, direction, neighborState, level, pos, neighborPos);
	}

	@Override
	protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
		// After making the entity, the game passes it to a falling(...) hook; this stub has no
		// such hook.
		if (isFree(level.getBlockState(pos.below())) && pos.getY() >= level.getMinBuildHeight())
			FallingBlockEntity.fall(level, pos, state);
	}

	protected int getDelayAfterPlace() {
		return 2;
	}

	public static boolean isFree(BlockState state) {
		// This stub frees only plain fire; the game checks the fire block tag, so soul fire counts
		// too.
		return state.isAir() || state.is(Blocks.FIRE) || state.liquid() || state.canBeReplaced();
	}
}

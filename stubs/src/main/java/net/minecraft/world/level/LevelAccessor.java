// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.ticks.LevelTickAccess;

/** Reads and writes blocks and schedules ticks. */
public interface LevelAccessor extends LevelReader {
	boolean setBlock(BlockPos pos, BlockState state, int flags, int recursionLeft);

	default boolean setBlock(BlockPos pos, BlockState state, int flags) {
		return setBlock(pos, state, flags, 512);
	}

	boolean removeBlock(BlockPos pos, boolean isMoving);

	boolean destroyBlock(BlockPos pos, boolean dropBlock, Entity entity, int recursionLeft);

	default boolean destroyBlock(BlockPos pos, boolean dropBlock) {
		return destroyBlock(pos, dropBlock, null);
	}

	default boolean destroyBlock(BlockPos pos, boolean dropBlock, Entity entity) {
		return destroyBlock(pos, dropBlock, entity, 512);
	}

	LevelTickAccess<Block> getBlockTicks();

	LevelTickAccess<Fluid> getFluidTicks();

	default void scheduleTick(BlockPos pos, Block block, int delay) {
		getBlockTicks().schedule(pos, block, delay);
	}

	default void scheduleTick(BlockPos pos, Fluid fluid, int delay) {
		getFluidTicks().schedule(pos, fluid, delay);
	}

	RandomSource getRandom();

	void blockUpdated(BlockPos pos, Block block);
}

// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/** Extra state a block keeps at its position (a chest's items, a jukebox's record). */
public abstract class BlockEntity {
	protected final BlockPos worldPosition;
	protected Level level;
	private BlockState blockState;
	protected boolean remove;
	private BlockEntityType<?> type;

	public BlockEntity(BlockPos pos, BlockState state) {
		this.worldPosition = pos.immutable();
		this.blockState = state;
	}

	public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		this(pos, state);
		this.type = type;
	}

	public BlockEntityType<?> getType() {
		return type;
	}

	public BlockPos getBlockPos() {
		return worldPosition;
	}

	public BlockState getBlockState() {
		return blockState;
	}

	public void setBlockState(BlockState state) {
		this.blockState = state;
	}

	public void setLevel(Level level) {
		this.level = level;
	}

	public void setChanged() {
	}

	public boolean isRemoved() {
		return remove;
	}

	public void setRemoved() {
		remove = true;
	}

	public void clearRemoved() {
		remove = false;
	}
}

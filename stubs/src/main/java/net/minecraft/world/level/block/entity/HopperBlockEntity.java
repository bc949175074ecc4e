// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.level.block.state.BlockState;

/** A hopper's five slots. */
public class HopperBlockEntity extends BlockEntity {
	private final SimpleContainer items = new SimpleContainer(5);

	public HopperBlockEntity(BlockPos pos, BlockState state) {
		super(pos, state);
	}

	public SimpleContainer getItems() {
		return items;
	}
}

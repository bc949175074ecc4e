/*
 * Defines the open blast door as its own block, separate from BlastDoorBlock.
 */
package net.mcreator.alexiosmod.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Placeholder: a plain open blast door, without collision.
 */
public class OpenBlastDoorBlock extends Block {
	public OpenBlastDoorBlock() {
		// Same hardness and resistance as BlastDoorBlock. noCollission lets entities pass through
		// it.
		super(BlockBehaviour.Properties.of().sound(SoundType.METAL).strength(5f, 1200f).requiresCorrectToolForDrops().noOcclusion().noCollission());
	}
}

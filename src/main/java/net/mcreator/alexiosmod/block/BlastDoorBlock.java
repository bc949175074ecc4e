/*
 * Defines the closed door as one static block, with no logic to open or close it.
 */
package net.mcreator.alexiosmod.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Placeholder: a plain closed blast door.
 */
public class BlastDoorBlock extends Block {
	public BlastDoorBlock() {
		// Hardness 5 and blast resistance 1200. noOcclusion keeps the faces of neighbouring blocks
		// rendered.
		super(BlockBehaviour.Properties.of().sound(SoundType.METAL).strength(5f, 1200f).requiresCorrectToolForDrops().noOcclusion());
	}
}

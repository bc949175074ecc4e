package net.mcreator.alexiosmod.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Placeholder: a plain block for the blast door falling shut.
 */
public class FallingCrushingBlastDoorBlock extends Block {
	public FallingCrushingBlastDoorBlock() {
		super(BlockBehaviour.Properties.of().sound(SoundType.METAL).strength(5f, 1200f).requiresCorrectToolForDrops().noOcclusion());
	}
}

package net.mcreator.alexiosmod.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Placeholder: a plain block for the closing blast door.
 */
public class CrushingBlastDoorBlock extends Block {
	public CrushingBlastDoorBlock() {
		super(BlockBehaviour.Properties.of().sound(SoundType.METAL).strength(5f, 1200f).requiresCorrectToolForDrops().noOcclusion());
	}
}

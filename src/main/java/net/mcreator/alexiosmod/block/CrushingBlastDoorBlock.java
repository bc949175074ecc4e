package net.mcreator.alexiosmod.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * A blast door that is closing.
 */
public class CrushingBlastDoorBlock extends Block {
	public CrushingBlastDoorBlock() {
		super(BlockBehaviour.Properties.of().sound(SoundType.METAL).strength(5f, 1200f).requiresCorrectToolForDrops().noOcclusion());
	}
}

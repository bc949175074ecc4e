package net.mcreator.alexiosmod.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * A glowing star for the top of a tree.
 */
public class ChristmasTreeStarBlock extends Block {
	public ChristmasTreeStarBlock() {
		super(BlockBehaviour.Properties.of().sound(SoundType.METAL).strength(1f).noOcclusion().lightLevel(s -> 15));
	}
}

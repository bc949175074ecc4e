/*
 * Defines an ore block from its properties alone.
 */
package net.mcreator.alexiosmod.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Enderite ore; drops only to the right tool.
 */
public class EnderiteOreBlock extends Block {
	public EnderiteOreBlock() {
		// Hardness 30 makes it slow to mine. Its blast resistance of 1200 matches
		// EnderiteBlockBlock.
		super(BlockBehaviour.Properties.of().sound(SoundType.STONE).strength(30f, 1200f).requiresCorrectToolForDrops());
	}
}

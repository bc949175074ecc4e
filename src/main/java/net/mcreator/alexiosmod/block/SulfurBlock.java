/*
 * Defines the block that SulfurWaterTint finds with an instanceof check, so any subclass also
 * tints nearby water.
 */
package net.mcreator.alexiosmod.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Placeholder: a plain sulfur block.
 */
public class SulfurBlock extends Block {
	public SulfurBlock() {
		// Hardness 1.5 and blast resistance 6.
		super(BlockBehaviour.Properties.of().sound(SoundType.STONE).strength(1.5f, 6f).requiresCorrectToolForDrops());
	}
}

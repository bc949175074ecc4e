/*
 * Defines a stone-sounding block from its properties alone.
 */
package net.mcreator.alexiosmod.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * A decorative block.
 */
public class AlexiosBlockBlock extends Block {
	public AlexiosBlockBlock() {
		// Hardness 1.5 and blast resistance 6. Without requiresCorrectToolForDrops, it drops with
		// any tool or by hand.
		super(BlockBehaviour.Properties.of().sound(SoundType.STONE).strength(1.5f, 6f));
	}
}

/*
 * Defines a stone block from its properties alone.
 */
package net.mcreator.alexiosmod.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Moonstone; drops only to the right tool.
 */
public class MoonstoneBlock extends Block {
	public MoonstoneBlock() {
		// Hardness 1.5 and blast resistance 6, matching ChiseledMoonstoneBlock and
		// AlexiosBlockBlock.
		super(BlockBehaviour.Properties.of().sound(SoundType.STONE).strength(1.5f, 6f).requiresCorrectToolForDrops());
	}
}

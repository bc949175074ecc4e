/*
 * Defines a stone block from its properties alone.
 */
package net.mcreator.alexiosmod.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Chiseled moonstone; drops only to the right tool.
 */
public class ChiseledMoonstoneBlock extends Block {
	public ChiseledMoonstoneBlock() {
		// Hardness 1.5 and blast resistance 6, the same values MoonstoneBlock uses.
		super(BlockBehaviour.Properties.of().sound(SoundType.STONE).strength(1.5f, 6f).requiresCorrectToolForDrops());
	}
}

package net.mcreator.alexiosmod.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Bismuth ore in deepslate; drops only to the right tool.
 */
public class DeepslateBismuthOreBlock extends Block {
	public DeepslateBismuthOreBlock() {
		super(BlockBehaviour.Properties.of().sound(SoundType.DEEPSLATE).strength(3f, 10f).requiresCorrectToolForDrops());
	}
}

/*
 * A plain block with hardness 1.5 and blast resistance 10, dropping only when mined with the
 * correct tool.
 */
package net.mcreator.alexiosmod.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class RawBismuthBlockBlock extends Block {
	public RawBismuthBlockBlock() {
		super(BlockBehaviour.Properties.of().strength(1.5f, 10f).requiresCorrectToolForDrops());
	}
}

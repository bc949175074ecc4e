/*
 * Defines a stump block from its properties alone.
 */
package net.mcreator.alexiosmod.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * A tree stump, broken like wood.
 */
public class JungleStumpBlock extends Block {
	public JungleStumpBlock() {
		// Hardness 2 and blast resistance 3, and nearby lava can set it on fire.
		super(BlockBehaviour.Properties.of().sound(SoundType.WOOD).strength(2f, 3f).ignitedByLava());
	}
}

/*
 * Stairs with the netherite block sound, hardness 50 and blast resistance 1200, built on air's
 * state, dropping only with the correct tool.
 */
package net.mcreator.alexiosmod.block;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class NetheriteStairsBlock extends StairBlock {
	public NetheriteStairsBlock() {
		super(Blocks.AIR.defaultBlockState(),
				BlockBehaviour.Properties.of().sound(SoundType.NETHERITE_BLOCK).strength(50f, 1200f).requiresCorrectToolForDrops());
	}

	@Override
	public float getExplosionResistance() {
		return 1200f;
	}
}

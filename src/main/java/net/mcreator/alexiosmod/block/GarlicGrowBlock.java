/*
 * First garlic stage (stage 0), with the smallest shape, advancing to the block registered as
 * garlic_grow_2 or, failing that, garlic_grow2.
 */
package net.mcreator.alexiosmod.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.world.level.block.state.BlockState;

public class GarlicGrowBlock extends GarlicCropBlock {
	public static final MapCodec<GarlicGrowBlock> CODEC = simpleCodec(p -> new GarlicGrowBlock());

	public GarlicGrowBlock() {
		super(0);
	}

	@Override
	public MapCodec<GarlicGrowBlock> codec() {
		return CODEC;
	}

	@Override
	protected BlockState nextStage() {
		return stageBlock("garlic_grow_2", "garlic_grow2");
	}
}

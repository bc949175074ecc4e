/*
 * Second garlic stage (stage 1), advancing to whichever of garlic_grow_3 or garlic_grow3 is
 * registered first.
 */
package net.mcreator.alexiosmod.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.world.level.block.state.BlockState;

public class GarlicGrow2Block extends GarlicCropBlock {
	public static final MapCodec<GarlicGrow2Block> CODEC = simpleCodec(p -> new GarlicGrow2Block());

	public GarlicGrow2Block() {
		super(1);
	}

	@Override
	public MapCodec<GarlicGrow2Block> codec() {
		return CODEC;
	}

	@Override
	protected BlockState nextStage() {
		return stageBlock("garlic_grow_3", "garlic_grow3");
	}
}

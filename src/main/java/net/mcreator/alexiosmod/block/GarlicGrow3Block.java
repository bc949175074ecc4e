/*
 * Final garlic stage (stage 2): nextStage returns null, so random ticks and bone meal leave it
 * unchanged, and it uses the full shape.
 */
package net.mcreator.alexiosmod.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.world.level.block.state.BlockState;

public class GarlicGrow3Block extends GarlicCropBlock {
	public static final MapCodec<GarlicGrow3Block> CODEC = simpleCodec(p -> new GarlicGrow3Block());

	public GarlicGrow3Block() {
		super(2);
	}

	@Override
	public MapCodec<GarlicGrow3Block> codec() {
		return CODEC;
	}

	@Override
	protected BlockState nextStage() {
		return null;
	}
}

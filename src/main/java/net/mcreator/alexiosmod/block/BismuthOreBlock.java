/*
 * Stone ore block with hardness 1.5 and blast resistance 10 that drops only when mined with the
 * correct tool, and that stops all light passing through it.
 */
package net.mcreator.alexiosmod.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class BismuthOreBlock extends Block {

    public BismuthOreBlock() {
        super(BlockBehaviour.Properties.of()
                .sound(SoundType.STONE)
                .strength(1.5f, 10f)
                .requiresCorrectToolForDrops());
    }

    @Override
    public int getLightBlock(BlockState state, BlockGetter worldIn, BlockPos pos) {
        // 15 is the highest light-blocking value, so no light enters through this block.
        return 15;
    }
}

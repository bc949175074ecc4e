package net.mcreator.alexiosmod.block;

import net.mcreator.alexiosmod.init.AlexiosmodModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.GrowingPlantBodyBlock;
import net.minecraft.world.level.block.GrowingPlantHeadBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Body segment of the birch vine. Its head is AlexiosmodModBlocks.BIRCH_VINES, and it reuses
 * BirchVinesBlock.SHAPE.
 */
public class BirchVinesPlantBlock extends GrowingPlantBodyBlock {

    public BirchVinesPlantBlock() {
        super(BlockBehaviour.Properties.m_284310_()
                        .m_60918_(SoundType.f_154664_)
                        .m_60978_(0.2f)
                        .m_60910_()
                        .m_60955_(),
                Direction.DOWN,
                BirchVinesBlock.SHAPE,
                false
        );
    }

    @Override
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
        // The parent's entity handling runs first, then the climb movement.
        super.m_7892_(state, level, pos, entity);
        BirchVinesBlock.applyFakeClimb(entity);
    }

    @Override
    protected GrowingPlantHeadBlock m_7272_() {
        return (GrowingPlantHeadBlock) AlexiosmodModBlocks.BIRCH_VINES.get();
    }


}

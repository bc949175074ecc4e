/*
 * Body segment of a vine that hangs downward, with no collision box and the same outline as
 * BirchVinesBlock.SHAPE. Each tick an entity spends inside it runs the base behaviour and then
 * BirchVinesBlock.applyFakeClimb, and getHeadBlock ties the body to the BIRCH_VINES head block.
 */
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

public class BirchVinesPlantBlock extends GrowingPlantBodyBlock {

    public BirchVinesPlantBlock() {
        super(BlockBehaviour.Properties.of()
                        .sound(SoundType.CAVE_VINES)
                        .strength(0.2f)
                        .noCollission()
                        .noOcclusion(),
                Direction.DOWN,
                BirchVinesBlock.SHAPE,
                false
        );
    }

    @Override
    public void entityInside(BlockState state, Level level, BlockPos pos, Entity entity) {
        // The base call runs first, so the climb motion set next is the value left on the entity.
        super.entityInside(state, level, pos, entity);
        BirchVinesBlock.applyFakeClimb(entity);
    }

    @Override
    protected GrowingPlantHeadBlock getHeadBlock() {
        // The cast needs the block registered as BIRCH_VINES to be a GrowingPlantHeadBlock; any
        // other type throws ClassCastException here.
        return (GrowingPlantHeadBlock) AlexiosmodModBlocks.BIRCH_VINES.get();
    }


}

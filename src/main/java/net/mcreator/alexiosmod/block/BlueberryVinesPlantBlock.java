package net.mcreator.alexiosmod.block;

import net.mcreator.alexiosmod.init.AlexiosmodModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.GrowingPlantBodyBlock;
import net.minecraft.world.level.block.GrowingPlantHeadBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Body segment of the blueberry vine, sharing BlueberryVinesBlock.SHAPE. Unlike the head, its
 * properties set neither m_60977_ nor the m_60924_ predicate.
 */
public class BlueberryVinesPlantBlock extends GrowingPlantBodyBlock {

    public BlueberryVinesPlantBlock() {
        super(BlockBehaviour.Properties.m_284310_()
                        .m_60918_(SoundType.f_154664_)
                        .m_60978_(0.2f)
                        .m_60910_()
                        .m_60955_(),
                Direction.DOWN,
                BlueberryVinesBlock.SHAPE,
                false
        );
    }

    // Shearing revert logic
    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // Clicking any segment runs the same shear revert as the head. A non-consuming result
        // falls through to the parent.
        InteractionResult result = BlueberryVinesBlock.shearRevertToBirch(level, pos, player, hand);
        if (result.m_19077_()) return result;
        return super.m_6227_(state, level, pos, player, hand, hit);
    }

    @Override
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
        super.m_7892_(state, level, pos, entity);
        BlueberryVinesBlock.applyFakeClimb(entity);
    }

    @Override
    protected GrowingPlantHeadBlock m_7272_() {
        // BLUEBERRY_VINES must be registered as a GrowingPlantHeadBlock, or this cast throws
        // ClassCastException.
        return (GrowingPlantHeadBlock) AlexiosmodModBlocks.BLUEBERRY_VINES.get();
    }

}

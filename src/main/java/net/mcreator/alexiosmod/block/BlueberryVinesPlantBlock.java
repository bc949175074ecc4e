/*
 * Body segment of the blueberry vine that links to the BLUEBERRY_VINES head through getHeadBlock.
 * It hands shear clicks to BlueberryVinesBlock.shearRevertToBirch and entity movement to
 * BlueberryVinesBlock.applyFakeClimb, so a shear click on a body segment reverts the vine in the
 * same way as a click on the head.
 */
package net.mcreator.alexiosmod.block;

import net.mcreator.alexiosmod.init.AlexiosmodModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.item.ItemStack;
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
 * properties set neither randomTicks nor the isRedstoneConductor predicate.
 */
public class BlueberryVinesPlantBlock extends GrowingPlantBodyBlock {

    public BlueberryVinesPlantBlock() {
        super(BlockBehaviour.Properties.of()
                        .sound(SoundType.CAVE_VINES)
                        .strength(0.2f)
                        .noCollission()
                        .noOcclusion(),
                Direction.DOWN,
                BlueberryVinesBlock.SHAPE,
                false
        );
    }

    // Shearing revert logic
    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // The revert walks down from the clicked segment to the head and then converts the head
        // and every contiguous body block above it, so the clicked segment and the rest of that
        // column change together.
        InteractionResult result = BlueberryVinesBlock.shearRevertToBirch(level, pos, player, hand);
        // Only a consuming result ends the interaction here, and a PASS, from another item or a
        // column not ending in a head, falls through to the base handling.
        if (result.consumesAction()) return ItemInteractionResult.sidedSuccess(level.isClientSide);
        return super.useItemOn(stack, state, level, pos, player, hand, hit);
    }

    @Override
    public void entityInside(BlockState state, Level level, BlockPos pos, Entity entity) {
        super.entityInside(state, level, pos, entity);
        // Runs after the base entity handling, so the climb motion is the last value written each
        // tick.
        BlueberryVinesBlock.applyFakeClimb(entity);
    }

    @Override
    protected GrowingPlantHeadBlock getHeadBlock() {
        // The cast needs the BLUEBERRY_VINES registration to be a GrowingPlantHeadBlock, and
        // another type throws ClassCastException.
        return (GrowingPlantHeadBlock) AlexiosmodModBlocks.BLUEBERRY_VINES.get();
    }

}

/*
 * Head block of a blueberry vine that hangs and grows downward and gets random ticks with a growth
 * chance of 0.1. Bonemeal extends it by one or two blocks into air, and canSurvive keeps it
 * attached to a sturdy face, leaves, logs, autumn birch leaves or more vine above.
 * shearRevertToBirch, used by both this head and its body block, finds the vine's head, turns the
 * whole vine into birch vines and drops blueberries. applyFakeClimb is shared with the body and
 * birch vine blocks, and the block drops itself only when broken with shears.
 */
package net.mcreator.alexiosmod.block;

import java.util.Collections;
import java.util.List;

import net.mcreator.alexiosmod.init.AlexiosmodModBlocks;
import net.mcreator.alexiosmod.init.AlexiosmodModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.GrowingPlantHeadBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlueberryVinesBlock extends GrowingPlantHeadBlock {

    /**
     * Spans pixels 1 to 15 in x and z over the full height, and BlueberryVinesPlantBlock reuses it
     * so the head and body segments have the same outline.
     */
    public static final VoxelShape SHAPE = Block.box(1, 0, 1, 15, 16, 15);

    public BlueberryVinesBlock() {
        // The trailing 0.1 goes to GrowingPlantHeadBlock as the chance that a random tick grows
        // the vine.
        super(BlockBehaviour.Properties.of()
                        .sound(SoundType.CAVE_VINES)
                        .strength(0.2f)
                        .noCollission()
                        .noOcclusion()
                        .randomTicks()
                        .isRedstoneConductor((s, r, p) -> false),
                Direction.DOWN,
                SHAPE,
                false,
                0.1
        );
        // The default state pins AGE to 0, and performBonemeal gives new heads the same value.
        this.registerDefaultState(this.stateDefinition.any().setValue(AGE, 0));
    }

    // Vine-like climbing for living entities inside the block
    public static void applyFakeClimb(Entity entity) {
        // Non-living entities such as items or arrows keep their motion unchanged.
        if (!(entity instanceof LivingEntity livingEntity)) return;

        // Clearing fallDistance each tick means a fall that ends in the vines is not counted as a
        // fall.
        entity.fallDistance = 0.0F;
        Vec3 motion = entity.getDeltaMovement();

        // While isShiftKeyDown is true the entity sinks at a fixed -0.25, faster than the -0.15 cap
        // below.
        if (livingEntity.isShiftKeyDown()) {
            entity.setDeltaMovement(motion.x, -0.25, motion.z);
            return;
        }

        double climbSpeed = motion.y;
        // Falling at -0.6 gives -0.15, so descent is slowed, while a rising speed of 0.4 passes
        // through unchanged.
        if (climbSpeed < -0.15) {
            climbSpeed = -0.15;
        }

        // zza and xxa are the entity's forward and sideways movement inputs, so an entity just
        // standing in the vines does not count as moving.
        boolean isMovingHorizontally =
                Math.abs(livingEntity.zza) > 0.01F ||
                        Math.abs(livingEntity.xxa) > 0.01F;

        // An entity pressing into a wall (horizontalCollision) with input above 0.01 on either axis is lifted
        // to at least 0.2. A faster upward speed is kept.
        if (entity.horizontalCollision && isMovingHorizontally && climbSpeed < 0.2) {
            climbSpeed = 0.2;
        }

        // Only the vertical speed is replaced, and horizontal motion is kept as it was.
        entity.setDeltaMovement(motion.x, climbSpeed, motion.z);
    }

    @Override
    public void entityInside(BlockState state, Level level, BlockPos pos, Entity entity) {
        super.entityInside(state, level, pos, entity);
        applyFakeClimb(entity);
    }

    @Override
    protected int getBlocksToGrowWhenBonemealed(RandomSource random) {
        // Returns 1 or 2.
        return 1 + random.nextInt(2);
    }

    @Override
    protected boolean canGrowInto(BlockState state) {
        // Only air counts, so the vine does not grow into water or other blocks.
        return state.isAir();
    }

    @Override
    protected Block getBodyBlock() {
        return AlexiosmodModBlocks.BLUEBERRY_VINES_PLANT.get();
    }

    @Override
    public boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        BlockPos above = pos.above();
        BlockState aboveState = level.getBlockState(above);

        // Any one condition is enough, and the last two let a head hang beneath another head or
        // body segment of this vine.
        return aboveState.isFaceSturdy(level, above, Direction.DOWN) ||
                aboveState.is(BlockTags.LEAVES) ||
                aboveState.is(BlockTags.LOGS) ||
                aboveState.is(AlexiosmodModBlocks.AUTUMN_BIRCH_LEAVES.get()) ||
                aboveState.is(this) ||
                aboveState.is(this.getBodyBlock());
    }

    @Override
    public BlockState updateShape(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        // Losing support turns the head into air right away instead of handing the update to the
        // base class.
        if (!state.canSurvive(level, pos)) {
            return Blocks.AIR.defaultBlockState();
        }
        return super.updateShape(state, direction, neighborState, level, pos, neighborPos);
    }

    @Override
    public void performBonemeal(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) {
        // With blocksToGrow 2 and air below twice, the head at pos becomes body, a new head goes
        // at pos-1, then that head becomes body and a new head goes at pos-2. A non-air block
        // below ends the loop early, and flag 2 sends the changes to clients without neighbour
        // updates.
        int blocksToGrow = this.getBlocksToGrowWhenBonemealed(random);
        BlockPos currentPos = pos;

        for (int i = 0; i < blocksToGrow; i++) {
            BlockPos belowPos = currentPos.below();

            if (!level.getBlockState(belowPos).isAir()) {
                break;
            }

            // current head becomes body
            level.setBlock(currentPos, getBodyBlock().defaultBlockState(), 2);

            // new head
            BlockState newHead = this.defaultBlockState().setValue(AGE, 0);
            level.setBlock(belowPos, newHead, 2);

            currentPos = belowPos;
        }
    }

    // Shearing revert logic
    public static InteractionResult shearRevertToBirch(Level level, BlockPos clickedPos, Player player, InteractionHand hand) {
        ItemStack shears = player.getItemInHand(hand);
        // Only the vanilla shears item triggers the revert, and anything else returns PASS so
        // normal item use goes on.
        if (shears.getItem() != Items.SHEARS) return InteractionResult.PASS;

        BlockPos headPos = clickedPos;

        // Walks downward over body blocks. The method continues only if the first other block
        // reached is a BLUEBERRY_VINES head.
        while (level.getBlockState(headPos).is(AlexiosmodModBlocks.BLUEBERRY_VINES_PLANT.get())) {
            headPos = headPos.below();
        }

        // Clicking a body segment whose column ends on something other than the head also lands
        // here and does nothing.
        if (!level.getBlockState(headPos).is(AlexiosmodModBlocks.BLUEBERRY_VINES.get())) {
            return InteractionResult.PASS;
        }

        // The client returns success without changing blocks, and the server does the drop, the
        // block swap and the tool damage.
        if (!level.isClientSide) {
            // Drops one or two blueberries at the head position.
            int drop = 1 + level.getRandom().nextInt(2);
            Block.popResource(level, headPos, new ItemStack(AlexiosmodModItems.BLUEBERRY.get(), drop));

            level.setBlock(headPos,
                    AlexiosmodModBlocks.BIRCH_VINES.get().defaultBlockState(),
                    3 | Block.UPDATE_KNOWN_SHAPE);

            BlockPos bodyPos = headPos.above();
            // Every contiguous body block above headPos becomes a birch body. Flag 3 also updates
            // neighbours; UPDATE_KNOWN_SHAPE (on the head too) keeps the half-turned vine from
            // reshaping, since a blueberry segment next to a birch one would turn into a head or break off.
            while (level.getBlockState(bodyPos).is(AlexiosmodModBlocks.BLUEBERRY_VINES_PLANT.get())) {
                level.setBlock(bodyPos,
                        AlexiosmodModBlocks.BIRCH_VINES_PLANT.get().defaultBlockState(),
                        3 | Block.UPDATE_KNOWN_SHAPE);
                bodyPos = bodyPos.above();
            }

            // Costs the shears one point of durability, charged to the slot of the hand used.
            shears.hurtAndBreak(1, player, LivingEntity.getSlotForHand(hand));
        }

        // Returns SUCCESS on the client and CONSUME on the server, so both sides treat the click
        // as handled.
        return InteractionResult.sidedSuccess(level.isClientSide);
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        InteractionResult result = shearRevertToBirch(level, pos, player, hand);
        // A PASS from the shear check falls through to the default item handling.
        if (result.consumesAction()) return ItemInteractionResult.sidedSuccess(level.isClientSide);
        return super.useItemOn(stack, state, level, pos, player, hand, hit);
    }

    @Override
    public List<ItemStack> getDrops(BlockState state, LootParams.Builder builder) {
        // TOOL may be absent, for example when no tool broke the block, and a null tool yields no
        // drops.
        ItemStack tool = builder.getOptionalParameter(LootContextParams.TOOL);
        if (tool == null || tool.getItem() != Items.SHEARS) {
            return Collections.emptyList();
        }
        // Return vine block item
        return Collections.singletonList(new ItemStack(this.asItem()));
    }

}

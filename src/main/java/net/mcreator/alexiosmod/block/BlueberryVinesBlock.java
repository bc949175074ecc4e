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

/**
 * Head of a vine that grows downward. Each growth step turns this block into BLUEBERRY_VINES_PLANT
 * and moves the head one block lower.
 */
public class BlueberryVinesBlock extends GrowingPlantHeadBlock {

    /**
     * Inset one pixel on each side (1 to 15 on x and z) and full height.
     */
    public static final VoxelShape SHAPE = Block.m_49796_(1, 0, 1, 15, 16, 15);

    public BlueberryVinesBlock() {
        super(BlockBehaviour.Properties.m_284310_()
                        .m_60918_(SoundType.f_154664_)
                        .m_60978_(0.2f)
                        .m_60910_()
                        .m_60955_()
                        .m_60977_()
                        .m_60924_((s, r, p) -> false),
                Direction.DOWN,
                SHAPE,
                false,
                0.1
        );
        // The default state pins f_53924_ to 0, and m_214148_ gives new heads the same value.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(f_53924_, 0));
    }

    // Vine-like climbing for living entities inside the block
    public static void applyFakeClimb(Entity entity) {
        // Non-living entities are left alone. For living ones the velocity is rewritten every tick
        // they are inside.
        if (!(entity instanceof LivingEntity livingEntity)) return;

        // Clearing f_19789_ each tick means a fall that ends in the vines is not counted as a
        // fall.
        entity.f_19789_ = 0.0F;
        Vec3 motion = entity.m_20184_();

        // While m_6144_ is true the entity sinks at a fixed -0.25, faster than the -0.15 cap
        // below.
        if (livingEntity.m_6144_()) {
            entity.m_20334_(motion.f_82479_, -0.25, motion.f_82481_);
            return;
        }

        double climbSpeed = motion.f_82480_;
        // This caps descent only. For example, -0.6 becomes -0.15, while any upward speed is kept.
        if (climbSpeed < -0.15) {
            climbSpeed = -0.15;
        }

        boolean isMovingHorizontally =
                Math.abs(livingEntity.f_20902_) > 0.01F ||
                        Math.abs(livingEntity.f_20900_) > 0.01F;

        // An entity pressing into a wall (f_19862_) with input above 0.01 on either axis is lifted
        // to at least 0.2. A faster upward speed is kept.
        if (entity.f_19862_ && isMovingHorizontally && climbSpeed < 0.2) {
            climbSpeed = 0.2;
        }

        entity.m_20334_(motion.f_82479_, climbSpeed, motion.f_82481_);
    }

    @Override
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
        super.m_7892_(state, level, pos, entity);
        applyFakeClimb(entity);
    }

    @Override
    protected int m_213627_(RandomSource random) {
        // Returns 1 or 2.
        return 1 + random.m_188503_(2);
    }

    @Override
    protected boolean m_5971_(BlockState state) {
        // The vine grows only into air.
        return state.m_60795_();
    }

    @Override
    protected Block m_7777_() {
        return AlexiosmodModBlocks.BLUEBERRY_VINES_PLANT.get();
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        BlockPos above = pos.m_7494_();
        BlockState aboveState = level.m_8055_(above);

        // The vine hangs from a block with a sturdy lower face, from either of two block tags,
        // from autumn birch leaves, or from another blueberry segment.
        return aboveState.m_60783_(level, above, Direction.DOWN) ||
                aboveState.m_204336_(BlockTags.f_13035_) ||
                aboveState.m_204336_(BlockTags.f_13106_) ||
                aboveState.m_60713_(AlexiosmodModBlocks.AUTUMN_BIRCH_LEAVES.get()) ||
                aboveState.m_60713_(this) ||
                aboveState.m_60713_(this.m_7777_());
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        // Returning air removes the head as soon as a neighbour change leaves it unsupported.
        if (!state.m_60710_(level, pos)) {
            return Blocks.f_50016_.m_49966_();
        }
        return super.m_7417_(state, direction, neighborState, level, pos, neighborPos);
    }

    @Override
    public void m_214148_(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) {
        // The vine grows 1 to 2 blocks down and stops at the first non-air block. For example, a
        // roll of 2 with stone two blocks below adds only one block.
        int blocksToGrow = this.m_213627_(random);
        BlockPos currentPos = pos;

        for (int i = 0; i < blocksToGrow; i++) {
            BlockPos belowPos = currentPos.m_7495_();

            if (!level.m_8055_(belowPos).m_60795_()) {
                break;
            }

            // current head becomes body
            level.m_7731_(currentPos, m_7777_().m_49966_(), 2);

            // new head
            BlockState newHead = this.m_49966_().m_61124_(f_53924_, 0);
            // Flag 2 only: clients are updated, but neighbours get no update.
            level.m_7731_(belowPos, newHead, 2);

            currentPos = belowPos;
        }
    }

    // Shearing revert logic
    public static InteractionResult shearRevertToBirch(Level level, BlockPos clickedPos, Player player, InteractionHand hand) {
        // Either hand works. Any item other than the shears passes the click on.
        ItemStack shears = player.m_21120_(hand);
        if (shears.m_41720_() != Items.f_42574_) return InteractionResult.PASS;

        BlockPos headPos = clickedPos;

        // Walks upward over body blocks. The method continues only if the first other block
        // reached is a BLUEBERRY_VINES head.
        while (level.m_8055_(headPos).m_60713_(AlexiosmodModBlocks.BLUEBERRY_VINES_PLANT.get())) {
            headPos = headPos.m_7494_();
        }

        if (!level.m_8055_(headPos).m_60713_(AlexiosmodModBlocks.BLUEBERRY_VINES.get())) {
            return InteractionResult.PASS;
        }

        // World changes happen on the server only.
        if (!level.f_46443_) {
            // Drops 1 or 2 blueberries at headPos.
            int drop = 1 + level.m_213780_().m_188503_(2);
            Block.m_49840_(level, headPos, new ItemStack(AlexiosmodModItems.BLUEBERRY.get(), drop));

            level.m_7731_(headPos,
                    AlexiosmodModBlocks.BIRCH_VINES.get().m_49966_(),
                    3);

            BlockPos bodyPos = headPos.m_7495_();
            // Every contiguous body block below headPos becomes a birch body. Flag 3 also updates
            // neighbours.
            while (level.m_8055_(bodyPos).m_60713_(AlexiosmodModBlocks.BLUEBERRY_VINES_PLANT.get())) {
                level.m_7731_(bodyPos,
                        AlexiosmodModBlocks.BIRCH_VINES_PLANT.get().m_49966_(),
                        3);
                bodyPos = bodyPos.m_7495_();
            }

            // Costs one durability. The callback fires if the shears break in that hand.
            shears.m_41622_(1, player, p -> p.m_21190_(hand));
        }

        // Gives SUCCESS on the client and CONSUME on the server, and both count as consuming the
        // click.
        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        InteractionResult result = shearRevertToBirch(level, pos, player, hand);
        // Only a consuming result stops here. Otherwise the parent handles the click.
        if (result.m_19077_()) return result;
        return super.m_6227_(state, level, pos, player, hand, hit);
    }

    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        ItemStack tool = builder.m_287159_(LootContextParams.f_81463_);
        // Without the shears, including when there is no tool at all, the block drops nothing.
        if (tool == null || tool.m_41720_() != Items.f_42574_) {
            return Collections.emptyList();
        }
        // Return vine block item
        return Collections.singletonList(new ItemStack(this.m_5456_()));
    }

}

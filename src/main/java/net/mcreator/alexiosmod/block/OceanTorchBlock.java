/*
 * Torch-like block that can be waterlogged and can be placed only on top of a block whose upper
 * face is sturdy, and breaks when that support goes. The WATERLOGGED value is set at placement
 * from the water at the position. That value drives the light level (15 in water, 3 dry), the
 * fluid the block reports, the water ticks scheduled in updateShape and the bubble particles drawn
 * on the client. Rendering is emissive in both states, and the block blocks no light and casts no
 * shadow.
 */
package net.mcreator.alexiosmod.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class OceanTorchBlock extends Block implements SimpleWaterloggedBlock {

    /**
     * Uses the vanilla WATERLOGGED property, which the default bucket methods of
     * SimpleWaterloggedBlock read and write.
     */
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;

    /**
     * Together the two boxes form one 2 by 2 pixel column 10 pixels high in the middle of the
     * block.
     */
    private static final VoxelShape SHAPE = Shapes.or(
            Block.box(7, 0, 7, 9, 10, 8),
            Block.box(7, 0, 8, 9, 10, 9)
    );

    public OceanTorchBlock() {
        super(BlockBehaviour.Properties.of()
                .sound(SoundType.AMETHYST)
                .strength(1.5f)
                .lightLevel((state) -> state.getValue(WATERLOGGED) ? 15 : 3)
                .requiresCorrectToolForDrops()
                .noOcclusion()
                .hasPostProcess((s, r, p) -> true)
                .emissiveRendering((s, r, p) -> true)
                .isRedstoneConductor((s, r, p) -> false)
        );

        // The default state is dry, and getStateForPlacement sets the real value at placement.
        this.registerDefaultState(this.stateDefinition.any().setValue(WATERLOGGED, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        super.createBlockStateDefinition(builder);
        // Without this the state has no WATERLOGGED property, and every getValue(WATERLOGGED) in
        // this class would throw.
        builder.add(WATERLOGGED);
    }

    // Lets skylight through unless waterlogged
    @Override
    public boolean propagatesSkylightDown(BlockState state, BlockGetter reader, BlockPos pos) {
        // The fluid state is empty only when WATERLOGGED is false, so a waterlogged torch stops
        // skylight.
        return state.getFluidState().isEmpty();
    }

    @Override
    public int getLightBlock(BlockState state, BlockGetter worldIn, BlockPos pos) {
        return 0;   // torch do not block light
    }

    @Override
    public VoxelShape getVisualShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        // used for rendering shadow
        return Shapes.empty();
    }

    @Override
    public VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        // used for selecting / collision
        return SHAPE;
    }

    // ======== Placement logic ========

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // must be on top of block
        if (context.getClickedFace() != Direction.UP) {
            return null;
        }

        BlockPos pos = context.getClickedPos();
        Level level = context.getLevel();

        // Compares against the still-water type, so placing into flowing water leaves the torch
        // dry.
        boolean inWater = level.getFluidState(pos).getType() == Fluids.WATER;

        return this.defaultBlockState().setValue(WATERLOGGED, inWater);
    }

    @Override
    public boolean canSurvive(BlockState state, LevelReader world, BlockPos pos) {
        BlockPos below = pos.below();
        BlockState belowState = world.getBlockState(below);

        // must be on top of block
        return belowState.isFaceSturdy(world, below, Direction.UP);
    }

    @Override
    public BlockState updateShape(BlockState state, Direction facing, BlockState facingState, LevelAccessor world, BlockPos currentPos, BlockPos facingPos) {
        // keep the water flowing when waterlogged
        if (state.getValue(WATERLOGGED)) {
            // Scheduling a water tick lets nearby water keep flowing around a waterlogged torch,
            // as with other waterlogged blocks.
            world.scheduleTick(currentPos, Fluids.WATER, Fluids.WATER.getTickDelay(world));
        }

        // handle breaking when support is gone
        if (!state.canSurvive(world, currentPos)) {
            // Returning air breaks the torch in place of any shape update once the block below can
            // no longer hold it.
            return Blocks.AIR.defaultBlockState();
        }

        return super.updateShape(state, facing, facingState, world, currentPos, facingPos);
    }

    // ======== Waterlogging behaviour (like lanterns) ========

    @Override
    public FluidState getFluidState(BlockState state) {
        // A waterlogged torch reports a still water source, and a dry one reports the base fluid
        // state.
        return state.getValue(WATERLOGGED) ? Fluids.WATER.getSource(false) : super.getFluidState(state);
    }

    @Override
    public void animateTick(BlockState state, Level level, BlockPos pos, RandomSource random) {
        super.animateTick(state, level, pos, random);

        // Dry torches draw no particles.
        if (!state.getValue(WATERLOGGED)) {
            return;
        }

        double x = pos.getX() + 0.5;
        // 0.92 sits above the 10-pixel top of the shape (0.625), so bubbles start just under the
        // top of the block space.
        double y = pos.getY() + 0.92;
        double z = pos.getZ() + 0.5;

        // how often bubbles appear (50% of the time)
        if (random.nextInt(2) == 0) {
            level.addParticle(
                    ParticleTypes.BUBBLE,
                    x + (random.nextDouble() - 0.5) * 0.15,
                    y,
                    z + (random.nextDouble() - 0.5) * 0.15,
                    0.0,
                    0.03 + random.nextDouble() * 0.02,
                    0.0
            );
        }
    }
}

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

/**
 * A torch that sits on the floor only and can hold water. It glows brighter when waterlogged.
 */
public class OceanTorchBlock extends Block implements SimpleWaterloggedBlock {

    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

    /**
     * The two boxes join into one 2×10×2-pixel column centred on the block.
     */
    private static final VoxelShape SHAPE = Shapes.m_83110_(
            Block.m_49796_(7, 0, 7, 9, 10, 8),
            Block.m_49796_(7, 0, 8, 9, 10, 9)
    );

    public OceanTorchBlock() {
        // Light level is 15 when waterlogged and 3 when dry.
        super(BlockBehaviour.Properties.m_284310_()
                .m_60918_(SoundType.f_154654_)
                .m_60978_(1.5f)
                .m_60953_((state) -> state.m_61143_(WATERLOGGED) ? 15 : 3)
                .m_60999_()
                .m_60955_()
                .m_60982_((s, r, p) -> true)
                .m_60991_((s, r, p) -> true)
                .m_60924_((s, r, p) -> false)
        );

        // The default state is dry, and m_5573_ sets the real value at placement.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(WATERLOGGED, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        super.m_7926_(builder);
        // WATERLOGGED must be added here before any state can read it.
        builder.m_61104_(WATERLOGGED);
    }

    // Lets skylight through unless waterlogged
    @Override
    public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
        return state.m_60819_().m_76178_();
    }

    @Override
    public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
        return 0;   // torch do not block light
    }

    @Override
    public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        // used for rendering shadow
        return Shapes.m_83040_();
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        // used for selecting / collision
        return SHAPE;
    }

    // ======== Placement logic ========

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // must be on top of block
        if (context.m_43719_() != Direction.UP) {
            // Returning null cancels placement, so clicks on walls or ceilings place nothing.
            return null;
        }

        BlockPos pos = context.m_8083_();
        Level level = context.m_43725_();

        // Only a water source sets WATERLOGGED. Flowing water gives false.
        boolean inWater = level.m_6425_(pos).m_76152_() == Fluids.f_76193_;

        return this.m_49966_().m_61124_(WATERLOGGED, inWater);
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader world, BlockPos pos) {
        // The torch survives only on a block whose top face is sturdy.
        BlockPos below = pos.m_7495_();
        BlockState belowState = world.m_8055_(below);

        // must be on top of block
        return belowState.m_60783_(world, below, Direction.UP);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor world, BlockPos currentPos, BlockPos facingPos) {
        // keep the water flowing when waterlogged
        if (state.m_61143_(WATERLOGGED)) {
            // This is scheduled before the support check, so it also happens when the torch turns
            // to air below.
            world.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(world));
        }

        // handle breaking when support is gone
        if (!state.m_60710_(world, currentPos)) {
            // Losing the block beneath replaces the torch with air on the next neighbour update.
            return Blocks.f_50016_.m_49966_();
        }

        return super.m_7417_(state, facing, facingState, world, currentPos, facingPos);
    }

    // ======== Waterlogging behaviour (like lanterns) ========

    @Override
    public FluidState m_5888_(BlockState state) {
        // Waterlogged states report a still water source, which is the same kind that placement
        // checks for.
        return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    @Override
    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
        super.m_214162_(state, level, pos, random);

        // Dry torches emit no particles.
        if (!state.m_61143_(WATERLOGGED)) {
            return;
        }

        double x = pos.m_123341_() + 0.5;
        double y = pos.m_123342_() + 0.92;
        double z = pos.m_123343_() + 0.5;

        // how often bubbles appear (50% of the time)
        if (random.m_188503_(2) == 0) {
            // Bubbles start 0.92 above the floor, drift up to 0.075 off centre horizontally, and
            // rise at 0.03 to 0.05.
            level.m_7106_(
                    ParticleTypes.f_175827_,
                    x + (random.m_188500_() - 0.5) * 0.15,
                    y,
                    z + (random.m_188500_() - 0.5) * 0.15,
                    0.0,
                    0.03 + random.m_188500_() * 0.02,
                    0.0
            );
        }
    }
}

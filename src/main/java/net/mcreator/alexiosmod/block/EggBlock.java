package net.mcreator.alexiosmod.block;

import net.mcreator.alexiosmod.entity.ChickEntity;
import net.mcreator.alexiosmod.init.AlexiosmodModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A small egg that turns into a chick a fixed time after it is placed.
 */
public class EggBlock extends Block {

    public EggBlock() {
        super(BlockBehaviour.Properties.m_284310_()
                .m_60918_(SoundType.f_56724_)
                .m_60913_(1f, 10f)
                .m_60955_()
                .m_60924_((s, r, p) -> false));
    }

    // Always non-opaque
    @Override
    public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
        // Returning true lets skylight pass straight down through the egg.
        return true;
    }

    @Override
    public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
        return 0;   // egg do not block light
    }

    @Override
    public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        // used for rendering shadow
        return Shapes.m_83040_();
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        // used for selecting / collision
        return m_49796_(6, 0, 6, 9, 4, 9);
    }

    // ======== Hatch timer logic ========

    @Override
    public void m_6807_(BlockState state, Level world, BlockPos pos, BlockState oldState, boolean isMoving) {
        super.m_6807_(state, world, pos, oldState, isMoving);

        // Runs on the server only, and once for every placement. A new egg always waits the full
        // 2400 ticks, which is 120 s at 20 ticks per second.
        if (!world.m_5776_()) {
            // delay in ticks (2 minutes)
            world.m_186460_(pos, this, 2400);
        }

    }

    // Runs when the scheduled tick fires: hatches the egg
    @Override
    public void m_213897_(BlockState state, ServerLevel world, BlockPos pos, RandomSource random) {
        // The egg is removed before the chick is created, so it disappears even if no chick can be
        // made.
        super.m_213897_(state, world, pos, random);

        // 1. Play sound
        world.m_5594_(null, pos, SoundEvents.f_12535_, SoundSource.BLOCKS, 1.0F, 1.0F);

        // 2. Particle
        world.m_8767_(
                ParticleTypes.f_123754_,
                pos.m_123341_() + 0.5,
                pos.m_123342_() + 0.3,
                pos.m_123343_() + 0.5,
                20,
                0.2, 0.2, 0.2,
                0.05
        );

        // 3. Remove egg
        world.m_7471_(pos, false);

        // 4. Spawn chick entity
        EntityType<ChickEntity> type = (EntityType<ChickEntity>) AlexiosmodModEntities.CHICK.get();
        // If creation returns null, the egg is still gone because it was already removed above.
        ChickEntity chick = type.m_20615_(world);
        if (chick != null) {
            // The chick stands centred on the block floor with a random facing between 0 and 360
            // degrees and a pitch of 0.
            chick.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, world.f_46441_.m_188501_() * 360f, 0f);
            world.m_7967_(chick);
        }
    }
}

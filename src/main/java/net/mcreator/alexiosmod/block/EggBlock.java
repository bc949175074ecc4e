/*
 * Small egg block that hatches into a CHICK entity. On the server, onPlace schedules a block tick
 * 2400 ticks ahead. When that tick fires, tick plays the turtle-egg hatch sound, sends poof
 * particles, removes the block and spawns the chick at the block's centre with a random facing.
 * Each placement schedules its own tick, and the egg has no light blocking and no visual shape.
 */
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

public class EggBlock extends Block {

    public EggBlock() {
        // Hardness 1 and blast resistance 10, and with no requiresCorrectToolForDrops the egg can
        // be broken by hand.
        super(BlockBehaviour.Properties.of()
                .sound(SoundType.NETHER_ORE)
                .strength(1f, 10f)
                .noOcclusion()
                .isRedstoneConductor((s, r, p) -> false));
    }

    // Always non-opaque
    @Override
    public boolean propagatesSkylightDown(BlockState state, BlockGetter reader, BlockPos pos) {
        return true;
    }

    @Override
    public int getLightBlock(BlockState state, BlockGetter worldIn, BlockPos pos) {
        return 0;   // egg do not block light
    }

    @Override
    public VoxelShape getVisualShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        // used for rendering shadow
        return Shapes.empty();
    }

    @Override
    public VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        // used for selecting / collision
        return box(6, 0, 6, 9, 4, 9);
    }

    // ======== Hatch timer logic ========

    @Override
    public void onPlace(BlockState state, Level world, BlockPos pos, BlockState oldState, boolean isMoving) {
        super.onPlace(state, world, pos, oldState, isMoving);

        // The client level schedules nothing, and only the server runs the hatch tick.
        if (!world.isClientSide()) {
            // delay in ticks (2 minutes)
            world.scheduleTick(pos, this, 2400);
        }

    }

    // Runs when the scheduled tick fires: hatches the egg
    @Override
    public void tick(BlockState state, ServerLevel world, BlockPos pos, RandomSource random) {
        // Runs the base tick before the hatch steps.
        super.tick(state, world, pos, random);

        // 1. Play sound
        world.playSound(null, pos, SoundEvents.TURTLE_EGG_HATCH, SoundSource.BLOCKS, 1.0F, 1.0F);

        // 2. Particle
        world.sendParticles(
                ParticleTypes.POOF,
                pos.getX() + 0.5,
                pos.getY() + 0.3,
                pos.getZ() + 0.5,
                20,
                0.2, 0.2, 0.2,
                0.05
        );

        // 3. Remove egg
        world.removeBlock(pos, false);

        // 4. Spawn chick entity
        EntityType<ChickEntity> type = AlexiosmodModEntities.CHICK.get();
        ChickEntity chick = type.create(world);
        // If create returns null the egg is already gone and no chick appears.
        if (chick != null) {
            // Puts the chick at the block's x and z centre on the block's floor, with a yaw from 0
            // to 360 degrees and a pitch of 0.
            chick.moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, world.random.nextFloat() * 360f, 0f);
            world.addFreshEntity(chick);
        }
    }
}

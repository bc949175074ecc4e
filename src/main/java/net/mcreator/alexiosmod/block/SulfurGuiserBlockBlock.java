/*
 * Makes a block that behaves as a geyser. While at least three water blocks sit directly above it,
 * it alternates between a random wait and a 200-tick eruption, driven by scheduled ticks. The
 * eruption countdown and the smoke color are held only in two static in-memory maps, keyed by
 * dimension and position and shared by every instance. startGeyser fills both maps, tick counts
 * the timer down, and removal or loss of water clears both. Placement, neighbour updates and
 * random ticks queue a tick only when none is pending. Each eruption step sends particles and
 * launches players standing in a box around the column.
 */
package net.mcreator.alexiosmod.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.joml.Vector3f;

public class SulfurGuiserBlockBlock extends Block implements SimpleWaterloggedBlock {

    /**
     * The standard waterlogged flag; getFluidState reports a water source whenever it is true.
     */
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;

    // Remaining eruption ticks per geyser, keyed by dimension and position
    private static final Map<String, Integer> ACTIVE_GEYSERS = new HashMap<>();
    // Whether the current eruption of a geyser uses the green sulfur smoke
    private static final Map<String, Boolean> GREEN_GEYSERS = new HashMap<>();

    /**
     * The number of blocks above the geyser, counted from one up, that must all hold water for it
     * to run.
     */
    private static final int MIN_WATER_ABOVE = 3;
    /**
     * A one-tick step is queued for each remaining count, so an eruption lasts 200 game ticks,
     * about ten seconds at 20 ticks per second.
     */
    private static final int ERUPTION_TIME = 200;
    /**
     * The bounds of randomCooldown, both inclusive.
     */
    private static final int MIN_WAIT_TIME = 1500;
    private static final int MAX_WAIT_TIME = 4200;
    /**
     * The chance of erupting at each idle check when no magma block sits below.
     */
    private static final float NORMAL_ERUPTION_CHANCE = 0.45F;

    /**
     * Used three ways: the height of the particle column, the top of the boost box, and the tiers
     * of lift strength.
     */
    private static final int GEYSER_HEIGHT = 15;
    private static final int INITIAL_DELAY = 20;

    private static final int WATER_CHECK_DELAY = 20;
    /**
     * isInSulfurWater scans a horizontal disc of this radius and SULFUR_VERTICAL_RADIUS layers
     * above and below, so 7 layers in all.
     */
    private static final int SULFUR_RADIUS = 20;
    private static final int SULFUR_VERTICAL_RADIUS = 3;

    /**
     * Dust particle at scale 2.0, used in place of campfire smoke when the eruption's green flag
     * is set.
     */
    private static final DustParticleOptions SULFUR_SMOKE = new DustParticleOptions(
            new Vector3f(0.20392157F, 0.7490196F, 0.5372549F),
            2.0F
    );

    /**
     * Random ticks are enabled so that randomTick can restart a tick chain that has no pending
     * tick.
     */
    public SulfurGuiserBlockBlock() {
        super(BlockBehaviour.Properties.of()
                .strength(1.5F, 4.2F)
                .requiresCorrectToolForDrops()
                .noOcclusion()
                .randomTicks()
                .isRedstoneConductor((bs, br, bp) -> false));

        this.registerDefaultState(this.stateDefinition.any()
                .setValue(WATERLOGGED, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(WATERLOGGED);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // Only Fluids.WATER, the still source type, marks the block waterlogged, so placing it
        // into flowing water leaves WATERLOGGED false.
        boolean water = context.getLevel().getFluidState(context.getClickedPos()).getType() == Fluids.WATER;
        return this.defaultBlockState().setValue(WATERLOGGED, water);
    }

    @Override
    public FluidState getFluidState(BlockState state) {
        return state.getValue(WATERLOGGED)
                ? Fluids.WATER.getSource(false)
                : super.getFluidState(state);
    }

    @Override
    public boolean propagatesSkylightDown(BlockState state, BlockGetter reader, BlockPos pos) {
        return true;
    }

    @Override
    public int getLightBlock(BlockState state, BlockGetter worldIn, BlockPos pos) {
        return 0;
    }

    private int randomCooldown(RandomSource random) {
        // nextInt(2701) returns 0 to 2700, so the result ranges from 1500 to 4200 ticks.
        return MIN_WAIT_TIME + random.nextInt(MAX_WAIT_TIME - MIN_WAIT_TIME + 1);
    }

    private void scheduleIfNeeded(LevelAccessor level, BlockPos pos, int delay) {
        // Skips client levels only; a LevelAccessor that is not a Level goes on to schedule.
        if (level instanceof Level l && l.isClientSide) return;

        // Queues a tick only when none is pending, so an eruption step or cooldown already waiting
        // stays the single queued tick.
        if (!level.getBlockTicks().hasScheduledTick(pos, this)) {
            level.scheduleTick(pos, this, delay);
        }
    }

    @Override
    protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean moving) {
        super.onPlace(state, level, pos, oldState, moving);

        if (!level.isClientSide) {
            // The first water check runs 20 ticks after placement.
            scheduleIfNeeded(level, pos, INITIAL_DELAY);
        }
    }

    @Override
    protected BlockState updateShape(BlockState state, Direction direction, BlockState neighborState,
                                     LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        // Keeps the contained water flowing like vanilla waterlogged blocks do.
        if (state.getValue(WATERLOGGED)) {
            level.scheduleTick(pos, Fluids.WATER, Fluids.WATER.getTickDelay(level));
        }

        // Any shape update re-arms the water check if the tick chain has stopped.
        scheduleIfNeeded(level, pos, WATER_CHECK_DELAY);

        return super.updateShape(state, direction, neighborState, level, pos, neighborPos);
    }

    @Override
    protected void neighborChanged(BlockState state, Level level, BlockPos pos,
                                   Block block, BlockPos fromPos, boolean moving) {
        super.neighborChanged(state, level, pos, block, fromPos, moving);

        if (!level.isClientSide) {
            scheduleIfNeeded(level, pos, WATER_CHECK_DELAY);
        }
    }

    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // A random tick does nothing unless water is above; otherwise it restarts the cycle when
        // no tick is queued.
        if (!hasThreeWaterBlocksAbove(level, pos)) return;

        if (!level.getBlockTicks().hasScheduledTick(pos, this)) {
            level.scheduleTick(pos, this, WATER_CHECK_DELAY);
        }
    }

    @Override
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moving) {
        // Runs only when the block itself is replaced, not on a state change of the same block, so
        // a new geyser placed here later starts without a stale timer or color.
        if (!state.is(newState.getBlock()) && level instanceof ServerLevel server) {
            clearTimer(server, pos);
            clearSulfurState(server, pos);
        }

        super.onRemove(state, level, pos, newState, moving);
    }

    @Override
    protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Losing the water cancels any eruption in progress and polls again every 20 ticks for as
        // long as the block stays dry.
        if (!hasThreeWaterBlocksAbove(level, pos)) {
            clearTimer(level, pos);
            clearSulfurState(level, pos);
            level.scheduleTick(pos, this, WATER_CHECK_DELAY);
            return;
        }

        // Returns 0 when there is no map entry, meaning the geyser is idle.
        int activeTime = getTimer(level, pos);

        // Example: startGeyser stores 200; each step emits once and stores one less; the step that
        // sees 1 emits, reaches 0, clears both maps and queues a cooldown, which makes 200
        // emission steps in all.
        if (activeTime > 0) {
            eruptTick(level, pos, random);

            activeTime--;

            if (activeTime > 0) {
                setTimer(level, pos, activeTime);
                level.scheduleTick(pos, this, 1);
            } else {
                clearTimer(level, pos);
                clearSulfurState(level, pos);
                level.scheduleTick(pos, this, randomCooldown(random));
            }

            return;
        }

        // When idle, a magma block below forces an eruption; otherwise there is a 45% chance, and
        // a miss waits a fresh random cooldown before trying again.
        boolean magmaBelow = level.getBlockState(pos.below()).is(Blocks.MAGMA_BLOCK);

        if (magmaBelow || random.nextFloat() < NORMAL_ERUPTION_CHANCE) {
            startGeyser(level, pos);
            // The first emission step runs on the next tick.
            level.scheduleTick(pos, this, 1);
        } else {
            level.scheduleTick(pos, this, randomCooldown(random));
        }
    }

    private boolean isSulfurBlock(BlockState state) {
        // Compares only the registry path, so a block named sulfur in any namespace counts.
        String blockName = BuiltInRegistries.BLOCK.getKey(state.getBlock()).getPath();
        return blockName.equals("sulfur");
    }

    /**
     * True if the position itself or any of its six neighbours holds a fluid tagged as water.
     */
    private boolean touchesWater(Level level, BlockPos pos) {
        if (level.getFluidState(pos).is(FluidTags.WATER)) {
            return true;
        }

        for (Direction direction : Direction.values()) {
            if (level.getFluidState(pos.relative(direction)).is(FluidTags.WATER)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Checks the water column first. The scan then covers about 1,260 columns inside the circle
     * across 7 layers, roughly 8,800 positions, and returns at the first sulfur block that touches
     * water. It runs only when an eruption starts.
     */
    private boolean isInSulfurWater(ServerLevel level, BlockPos pos) {
        if (!hasThreeWaterBlocksAbove(level, pos)) return false;

        // One mutable position is reused for every coordinate that is checked.
        BlockPos.MutableBlockPos check = new BlockPos.MutableBlockPos();
        int radiusSquared = SULFUR_RADIUS * SULFUR_RADIUS;

        for (int dx = -SULFUR_RADIUS; dx <= SULFUR_RADIUS; dx++) {
            for (int dz = -SULFUR_RADIUS; dz <= SULFUR_RADIUS; dz++) {
                // Trims the square to a circle; for example dx=15 and dz=15 gives 450, which is
                // over 400, so that column is skipped.
                if (dx * dx + dz * dz > radiusSquared) continue;

                for (int dy = -SULFUR_VERTICAL_RADIUS; dy <= SULFUR_VERTICAL_RADIUS; dy++) {
                    check.set(
                            pos.getX() + dx,
                            pos.getY() + dy,
                            pos.getZ() + dz
                    );

                    BlockState nearbyState = level.getBlockState(check);

                    if (isSulfurBlock(nearbyState) && touchesWater(level, check)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    private void startGeyser(ServerLevel level, BlockPos pos) {
        // The green flag is decided once here and only read during the steps that follow, so the
        // smoke color cannot change partway through an eruption.
        setTimer(level, pos, ERUPTION_TIME);
        GREEN_GEYSERS.put(key(level, pos), isInSulfurWater(level, pos));

        double x = pos.getX() + 0.5D;
        double y = pos.getY() + 1.0D;
        double z = pos.getZ() + 0.5D;

        // Passing a null player sends the sound to every nearby player.
        level.playSound(null, pos, SoundEvents.GENERIC_EXPLODE.value(), SoundSource.BLOCKS, 1.4F, 1.6F);
        level.playSound(null, pos, SoundEvents.LAVA_EXTINGUISH, SoundSource.BLOCKS, 2.4F, 0.5F);

        level.sendParticles(ParticleTypes.POOF, x, y + 1.0D, z, 80, 0.6D, 1.0D, 0.6D, 0.20D);
        level.sendParticles(ParticleTypes.CLOUD, x, y + 1.0D, z, 120, 0.7D, 1.2D, 0.7D, 0.25D);
    }

    private void eruptTick(ServerLevel level, BlockPos pos, RandomSource random) {
        double x = pos.getX() + 0.5D;
        double y = pos.getY() + 1.0D;
        double z = pos.getZ() + 0.5D;

        boolean sulfurWater = GREEN_GEYSERS.getOrDefault(key(level, pos), false);

        // Plays on every sixth game tick, so 33 or 34 times over a 200-step eruption.
        if (level.getGameTime() % 6L == 0L) {
            level.playSound(null, pos, SoundEvents.BUBBLE_COLUMN_UPWARDS_AMBIENT, SoundSource.BLOCKS, 3.0F, 0.5F);
            level.playSound(null, pos, SoundEvents.LAVA_EXTINGUISH, SoundSource.BLOCKS, 1.8F, 0.6F);
        }

        for (int i = 0; i < 70; i++) {
            // Particle height is uniform in 0 to 15. The spread widens with height, from 0.15 at
            // the base to just under 0.675 at the top.
            double height = random.nextDouble() * GEYSER_HEIGHT;
            double spread = 0.15D + height * 0.035D;

            double ox = (random.nextDouble() - 0.5D) * spread;
            double oz = (random.nextDouble() - 0.5D) * spread;

            if (sulfurWater) {
                level.sendParticles(SULFUR_SMOKE, x + ox, y + height, z + oz, 1, 0.04D, 0.65D, 0.04D, 0.12D);
            } else {
                level.sendParticles(ParticleTypes.CAMPFIRE_COSY_SMOKE, x + ox, y + height, z + oz, 1, 0.04D, 0.65D, 0.04D, 0.12D);
            }

            level.sendParticles(ParticleTypes.CLOUD, x + ox, y + height, z + oz, 1, 0.06D, 0.55D, 0.06D, 0.10D);
        }

        for (int i = 0; i < 45; i++) {
            double height = random.nextDouble() * GEYSER_HEIGHT;

            level.sendParticles(ParticleTypes.SPLASH, x, y + height, z, 1, 0.25D, 0.70D, 0.25D, 0.35D);
            level.sendParticles(ParticleTypes.BUBBLE_COLUMN_UP, x, y + height, z, 1, 0.20D, 0.70D, 0.20D, 0.30D);
        }

        // The box is 5.5 blocks wide, centred on the block centre, and reaches from the geyser's Y
        // to 19 blocks above it.
        AABB boostArea = new AABB(
                pos.getX() - 2.25D,
                pos.getY(),
                pos.getZ() - 2.25D,
                pos.getX() + 3.25D,
                pos.getY() + GEYSER_HEIGHT + 4.0D,
                pos.getZ() + 3.25D
        );

        // Launch players upwards, weaker the higher they already are
        for (Player player : level.getEntitiesOfClass(Player.class, boostArea)) {
            Vec3 current = player.getDeltaMovement();

            // Height is measured from the geyser block's own Y.
            double heightAbove = player.getY() - pos.getY();
            double liftPower;

            // Example: a player 6 blocks up gets 2.35; at 12 blocks, 1.75; at 17 blocks, 0.55.
            if (heightAbove < 4.0D) {
                liftPower = 2.85D;
            } else if (heightAbove < 10.0D) {
                liftPower = 2.35D;
            } else if (heightAbove < GEYSER_HEIGHT) {
                liftPower = 1.75D;
            } else {
                liftPower = 0.55D;
            }

            // Vertical speed is replaced rather than added to, and horizontal speed is cut to a
            // quarter each tick, which holds players in the column.
            player.setDeltaMovement(current.x * 0.25D, liftPower, current.z * 0.25D);
            // Fall distance is reset on every step the player spends inside the box.
            player.fallDistance = 0.0F;
            player.hasImpulse = true;
            // hurtMarked makes the server send the new velocity to the player's client.
            player.hurtMarked = true;
        }
    }

    private boolean hasThreeWaterBlocksAbove(Level level, BlockPos pos) {
        // Checks the blocks 1 to 3 above; any fluid tagged as water counts, flowing or source.
        for (int i = 1; i <= MIN_WATER_ABOVE; i++) {
            FluidState fluid = level.getFluidState(pos.above(i));

            if (!fluid.is(FluidTags.WATER)) {
                return false;
            }
        }

        return true;
    }

    private static String key(ServerLevel level, BlockPos pos) {
        // Example: the overworld at 10,64,-5 gives "minecraft:overworld:10,64,-5", so the same
        // coordinates in another dimension get a different key.
        return level.dimension().location().toString() + ":" + pos.getX() + "," + pos.getY() + "," + pos.getZ();
    }

    private static void setTimer(ServerLevel level, BlockPos pos, int time) {
        ACTIVE_GEYSERS.put(key(level, pos), time);
    }

    private static int getTimer(ServerLevel level, BlockPos pos) {
        return ACTIVE_GEYSERS.getOrDefault(key(level, pos), 0);
    }

    private static void clearTimer(ServerLevel level, BlockPos pos) {
        ACTIVE_GEYSERS.remove(key(level, pos));
    }

    private static void clearSulfurState(ServerLevel level, BlockPos pos) {
        GREEN_GEYSERS.remove(key(level, pos));
    }

    @Override
    public VoxelShape getVisualShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        // An empty visual shape, together with zero light blocking and skylight passing through,
        // keeps the block from shading or darkening its surroundings.
        return Shapes.empty();
    }
}

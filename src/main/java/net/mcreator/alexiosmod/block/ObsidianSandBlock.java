/*
 * A falling sand-like block that lights up when stepped on and sustains fire on its top face.
 * Stepping on it records a deadline 200 game ticks ahead in a static per-dimension map, switches
 * GLOWING on and schedules a tick. Each tick runs the falling-block logic, then either
 * re-schedules for the time left or switches GLOWING off once the deadline passes. Because the
 * deadlines live only in memory, a glowing block with no entry turns dark on its next tick.
 */
package net.mcreator.alexiosmod.block;

import com.mojang.serialization.MapCodec;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.FallingBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class ObsidianSandBlock extends FallingBlock {

    /**
     * GLOWING drives the light level: 12 while true, 0 otherwise.
     */
    public static final BooleanProperty GLOWING = BooleanProperty.create("glowing");
    public static final MapCodec<ObsidianSandBlock> CODEC = MapCodec.unit(ObsidianSandBlock::new);

    /**
     * Glow deadlines in game ticks, held only in memory and keyed by dimension and position. An
     * entry is removed when its glow ends or its block is gone.
     */
    private static final Map<ResourceKey<Level>, Map<BlockPos, Long>> GLOW_END_TIMES_BY_DIMENSION = new HashMap<>();

    /**
     * Creates a dimension's inner map on first use. The outer map is static, so all worlds handled
     * by this class share it.
     */
    private static Map<BlockPos, Long> glowEndTimes(Level level) {
        return GLOW_END_TIMES_BY_DIMENSION.computeIfAbsent(level.dimension(), k -> new HashMap<>());
    }

    public ObsidianSandBlock() {
        super(BlockBehaviour.Properties.of()
                .sound(SoundType.SAND)
                .strength(0.5f)
                .lightLevel((bs) -> bs.getValue(GLOWING) ? 12 : 0));
        this.registerDefaultState(this.stateDefinition.any().setValue(GLOWING, false));
    }

    @Override
    protected MapCodec<? extends FallingBlock> codec() {
        return CODEC;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(GLOWING);
    }

    @Override
    public boolean isFireSource(BlockState state, LevelReader world, BlockPos pos, Direction direction) {
        // Only the top face sustains fire.
        return direction == Direction.UP;
    }

    /**
     * Ignores the block's hardness: progress per tick is the multiplier divided by 15, and only
     * the main-hand item type counts. An empty hand gives 1/15, so about 15 ticks to break; a
     * golden shovel gives 0.8, so 2 ticks.
     */
    @Override
    public float getDestroyProgress(BlockState state, Player player, BlockGetter level, BlockPos pos) {
        ItemStack stack = player.getMainHandItem();
        float mult;
        if (stack.is(Items.WOODEN_SHOVEL)) {
            mult = 2.0f;
        } else if (stack.is(Items.STONE_SHOVEL)) {
            mult = 4.0f;
        } else if (stack.is(Items.IRON_SHOVEL)) {
            mult = 6.0f;
        } else if (stack.is(Items.GOLDEN_SHOVEL)) {
            mult = 12.0f;
        } else if (stack.is(Items.DIAMOND_SHOVEL)) {
            mult = 8.0f;
        } else if (stack.is(Items.NETHERITE_SHOVEL)) {
            mult = 9.0f;
        } else {
            mult = 1.0f;
        }
        // Wood=0.13, Stone=0.27, Iron=0.40, Diamond=0.53, Netherite=0.60, Gold=0.80
        return mult / 15.0f;
    }

    @Override
    public void stepOn(Level level, BlockPos pos, BlockState state, Entity entity) {
        super.stepOn(level, pos, state, entity);
        // Glow bookkeeping runs only on the server.
        if (level.isClientSide) return;

        // On the first step, the deadline is stored, the state switches to glowing, a flame burst
        // appears and a tick is queued 200 ticks out.
        if (!state.getValue(GLOWING)) {
            glowEndTimes(level).put(pos.immutable(), level.getGameTime() + 200); // 10 seconds
            level.setBlockAndUpdate(pos, state.setValue(GLOWING, true));
            if (level instanceof ServerLevel server) {
                server.sendParticles(ParticleTypes.FLAME,
                        pos.getX() + 0.5, pos.getY() + 1.05, pos.getZ() + 0.5,
                        16, 0.35, 0.08, 0.35, 0.015);
            }
            level.scheduleTick(pos, this, 200);
        } else {
            // If already glowing, the deadline moves to 200 ticks from now and another tick is
            // queued, so earlier ticks find time left and re-schedule. Example: a step at 1000
            // sets the end to 1200, and a step at 1100 sets it to 1300. The tick at 1200 then sees
            // 100 remaining and re-schedules for 100.
            glowEndTimes(level).put(pos.immutable(), level.getGameTime() + 200);
            level.scheduleTick(pos, this, 200);
        }
    }

    @Override
    public void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // super.tick runs FallingBlock's fall check, which can turn the block into a falling
        // entity, so the state is read again afterward.
        super.tick(state, level, pos, random);
        BlockState current = level.getBlockState(pos);
        // If the block is gone or replaced, its entry is dropped. A fallen block that lands
        // elsewhere has no entry there.
        if (!current.is(this)) {
            glowEndTimes(level).remove(pos);
            return;
        }
        if (!current.getValue(GLOWING)) return;

        Long end = glowEndTimes(level).get(pos);
        if (end == null) {
            level.setBlockAndUpdate(pos, current.setValue(GLOWING, false));
            return;
        }
        long remaining = end - level.getGameTime();
        if (remaining <= 0) {
            level.setBlockAndUpdate(pos, current.setValue(GLOWING, false));
            glowEndTimes(level).remove(pos);
        } else {
            // The remaining time is clamped to int range for scheduleTick.
            level.scheduleTick(pos, this, (int) Math.min(remaining, Integer.MAX_VALUE));
        }
    }
}

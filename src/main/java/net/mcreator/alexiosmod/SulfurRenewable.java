/*
 * Grows sulfur on server levels, driven by the level tick every 40 ticks. Near each player eight
 * random spots are sampled; a spot counts if its column holds an open water surface, sulfur
 * touches water within 20 blocks of that surface, and a sturdy solid ceiling sits 2 to 10 blocks
 * above it with air beneath. The first time such an air spot is sampled it gets a random deadline.
 * Sulfur is placed there, as if clicked onto the ceiling's underside, only when a later sample
 * hits the same spot after that deadline. Deadlines are kept per level and pruned every 1200
 * ticks.
 */
package net.mcreator.alexiosmod;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.LevelTickEvent;

/**
 * Sulfur can slowly grow on a ceiling above water that touches sulfur, near a player.
 *
 */
@EventBusSubscriber
public class SulfurRenewable {

    /**
     * Growth delay range in game ticks, about one to fifteen minutes at twenty ticks per second.
     */
    private static final int MIN_TIME = 1200;
    private static final int MAX_TIME = 18000;
    /**
     * Highest ceiling, counted in blocks above the water surface.
     */
    private static final int MAX_HEIGHT = 10;

    private static final int SULFUR_RADIUS = 20;
    private static final int PLAYER_RADIUS = 20;

    private static final int CHECK_INTERVAL = 40;
    private static final int ATTEMPTS = 8;

    /**
     * Per-level map from the air spot under a ceiling to the game time its growth is due. Weak
     * level keys let an unloaded level be dropped.
     */
    private static final Map<ServerLevel, Map<BlockPos, Long>> GROWTH_TIMERS = new WeakHashMap<>();

    /**
     * Looked up by id on each check; lines below treat null or air as "no sulfur registered" and
     * do nothing.
     */
    private static Block getSulfurBlock() {
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath(
                "alexiosmod", "sulfur");
        return BuiltInRegistries.BLOCK.get(id);
    }

    @SubscribeEvent
    public static void onLevelTick(LevelTickEvent.Post event) {
        if (!(event.getLevel() instanceof ServerLevel level)) return;

        long time = level.getGameTime();
        if (time % CHECK_INTERVAL != 0) return;

        Block sulfur = getSulfurBlock();
        if (sulfur == null || sulfur == net.minecraft.world.level.block.Blocks.AIR) {
            return;
        }

        Map<BlockPos, Long> timers = GROWTH_TIMERS.computeIfAbsent(level, l -> new HashMap<>());
        RandomSource random = level.random;

        // Prune dead timers occasionally
        if (time % 1200L == 0) {
            // 1200 is a multiple of 40, so this runs on every thirtieth check and drops spots
            // whose chunk is unloaded or that are no longer air.
            Iterator<Map.Entry<BlockPos, Long>> iterator = timers.entrySet().iterator();
            while (iterator.hasNext()) {
                BlockPos pos = iterator.next().getKey();
                if (!level.hasChunkAt(pos) || !level.getBlockState(pos).isAir()) {
                    iterator.remove();
                }
            }
        }

        for (ServerPlayer player : level.players()) {
            BlockPos playerPos = player.blockPosition();

            for (int i = 0; i < ATTEMPTS; i++) {
                // nextInt(41) minus 20 gives -20 to 20 around the player; y covers -12 to 12 the
                // same way.
                int x = playerPos.getX() + random.nextInt(PLAYER_RADIUS * 2 + 1) - PLAYER_RADIUS;
                int z = playerPos.getZ() + random.nextInt(PLAYER_RADIUS * 2 + 1) - PLAYER_RADIUS;
                int y = playerPos.getY() + random.nextInt(25) - 12;

                BlockPos samplePos = new BlockPos(x, y, z);

                if (!level.hasChunkAt(samplePos)) continue;

                BlockPos surfacePos = findWaterSurface(level, samplePos);
                if (surfacePos == null) continue;

                if (!isSulfurWater(level, surfacePos, sulfur)) continue;

                BlockPos ceilingPos = findCeiling(level, surfacePos);
                if (ceilingPos == null) continue;

                BlockPos growthPos = ceilingPos.below();

                // A spot that filled up loses its timer, so the delay starts fresh if it later
                // becomes air again.
                if (!level.getBlockState(growthPos).isAir()) {
                    timers.remove(growthPos);
                    continue;
                }

                Long nextTime = timers.get(growthPos);

                // First sighting only sets the deadline. For example, at time 40000 with delay
                // 5000 growth is due at 45000, and it happens only when a later sample lands on
                // this spot at or after that time.
                if (nextTime == null) {
                    long delay = MIN_TIME + random.nextInt(MAX_TIME - MIN_TIME + 1);
                    timers.put(growthPos.immutable(), time + delay);
                    continue;
                }

                if (time >= nextTime) {
                    growSulfur(level, ceilingPos, growthPos, sulfur);
                    // The timer is removed whether or not placement worked, so a failed spot
                    // starts a new delay on its next sighting.
                    timers.remove(growthPos);
                }
            }
        }
    }

    /**
     * Scans the sample column from 12 below to 12 above. At the first water block it climbs
     * through water, at most 32 more steps, and returns the top block if air lies above it;
     * otherwise the scan goes on upward. Example: with water from y 55 to 58 and air at 59, a
     * sample at y 60 hits water at offset -5 and returns y 58.
     */
    private static BlockPos findWaterSurface(ServerLevel level, BlockPos samplePos) {
        for (int yOffset = -12; yOffset <= 12; yOffset++) {
            BlockPos pos = samplePos.offset(0, yOffset, 0);

            if (!level.isInWorldBounds(pos)) continue;
            if (!level.getFluidState(pos).is(FluidTags.WATER)) continue;

            BlockPos top = pos;
            int guard = 0;

            while (level.getFluidState(top.above()).is(FluidTags.WATER) && guard++ < 32) {
                top = top.above();
            }

            if (level.getBlockState(top.above()).isAir()) {
                return top;
            }
        }
        return null;
    }

    /**
     * Looks for a sulfur block in a circle of radius 20 around the surface and within 2 blocks of
     * its height, at most 41 by 41 by 5 positions, and accepts the first one with water on any of
     * its six sides.
     */
    private static boolean isSulfurWater(ServerLevel level, BlockPos surfacePos, Block sulfur) {
        BlockPos.MutableBlockPos mutable = new BlockPos.MutableBlockPos();
        int radiusSq = SULFUR_RADIUS * SULFUR_RADIUS;

        for (int dx = -SULFUR_RADIUS; dx <= SULFUR_RADIUS; dx++) {
            for (int dz = -SULFUR_RADIUS; dz <= SULFUR_RADIUS; dz++) {

                if (dx * dx + dz * dz > radiusSq) continue;

                for (int dy = -2; dy <= 2; dy++) {
                    mutable.set(
                            surfacePos.getX() + dx,
                            surfacePos.getY() + dy,
                            surfacePos.getZ() + dz
                    );

                    if (!level.hasChunkAt(mutable)) continue;
                    if (level.getBlockState(mutable).is(sulfur)) {
                        for (Direction dir : Direction.values()) {
                            if (level.getFluidState(mutable.relative(dir)).is(FluidTags.WATER)) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Starts two blocks above the surface and skips air. The first non-air block must render solid
     * and have a sturdy bottom face; anything else, an unloaded chunk, or no block by height 10
     * gives null.
     */
    private static BlockPos findCeiling(ServerLevel level, BlockPos surfacePos) {
        for (int height = 2; height <= MAX_HEIGHT; height++) {
            BlockPos ceilingPos = surfacePos.above(height);

            if (!level.hasChunkAt(ceilingPos)) return null;

            BlockState state = level.getBlockState(ceilingPos);

            if (state.isAir()) continue;
            if (!state.isSolidRender(level, ceilingPos)) return null;
            if (!state.isFaceSturdy(level, ceilingPos, Direction.DOWN)) return null;
            if (!level.getBlockState(ceilingPos.below()).isAir()) return null;

            return ceilingPos;
        }
        return null;
    }

    /**
     * Places through the sulfur's block item with a hit on the ceiling's bottom face at its
     * centre, so the block goes one below the ceiling, into growthPos, as placement by a player
     * would. The return value reports whether sulfur is there afterwards.
     */
    private static boolean growSulfur(ServerLevel level, BlockPos ceilingPos, BlockPos growthPos, Block sulfur) {
        if (!level.getBlockState(growthPos).isAir()) return false;

        // A sulfur block without a block item is never placed.
        if (sulfur.asItem() instanceof BlockItem) {
            BlockItem blockItem = (BlockItem) sulfur.asItem();

            Vec3 hitPos = new Vec3(
                    ceilingPos.getX() + 0.5D,
                    ceilingPos.getY(),
                    ceilingPos.getZ() + 0.5D
            );

            BlockHitResult hit = new BlockHitResult(
                    hitPos,
                    Direction.DOWN,
                    ceilingPos,
                    false
            );

            ItemStack stack = new ItemStack(sulfur.asItem());

            BlockPlaceContext ctx = new BlockPlaceContext(
                    level,
                    null,
                    InteractionHand.MAIN_HAND,
                    stack,
                    hit
            );

            blockItem.place(ctx);  // This is the main placement step

            return level.getBlockState(growthPos).is(sulfur);
        }

        return false;
    }
}

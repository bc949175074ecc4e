/*
 * Decorates newly generated ice_caves chunks with icicles built from the mod's IcicleSegmentBlock
 * segments. A server-side chunk load queues a PendingChunk, and each server tick takes at most one
 * entry and runs spawn if its chunk is still loaded. spawn tries twelve random columns for icicles
 * hanging from ice ceilings. For one chunk in twelve, it also tries four columns for a short one
 * rising from an ice floor.
 */
package net.mcreator.alexiosmod;

import java.util.Optional;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.mcreator.alexiosmod.block.IcicleSegmentBlock;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.level.ChunkEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

@EventBusSubscriber(modid = "alexiosmod")
public class IceSpawning {
    private static final ResourceKey<Biome> ICE_CAVES = ResourceKey.create(Registries.BIOME, ResourceLocation.fromNamespaceAndPath("alexiosmod", "ice_caves"));
    /**
     * Drained one entry per server tick, so a burst of new chunks is spread over many ticks.
     */
    private static final Queue<PendingChunk> PENDING = new ConcurrentLinkedQueue<>();
    private static final int MIN_Y = -48;
    private static final int MAX_Y = 90;
    private static final int ROOF_ATTEMPTS = 12;

    private record PendingChunk(ServerLevel level, ChunkPos pos) {}

    @SubscribeEvent
    public static void onChunkLoad(ChunkEvent.Load event) {
        if (event.isNewChunk() && event.getChunk() instanceof LevelChunk chunk
                && chunk.getLevel() instanceof ServerLevel level) {
            // Only newly generated chunks are queued, so reloading a chunk does not decorate it
            // again.
            PENDING.offer(new PendingChunk(level, chunk.getPos()));
        }
    }

    @SubscribeEvent
    public static void onServerTick(ServerTickEvent.Post event) {
        PendingChunk pending = PENDING.poll();
        // An entry polled for another server's level is dropped, not requeued, and so is one whose
        // chunk is no longer loaded.
        if (pending == null || pending.level().getServer() != event.getServer()) {
            return;
        }

        ServerLevel level = pending.level();
        ChunkPos chunk = pending.pos();
        if (level.getChunkSource().hasChunk(chunk.x, chunk.z)) {
            spawn(level, chunk);
        }
    }

    /**
     * Returns the block for the first name, in the given order, that is registered under
     * alexiosmod as an IcicleSegmentBlock, or null when none is. spawn places nothing unless all
     * three are found.
     */
    private static Block findBlock(String... names) {
        for (String name : names) {
            Optional<Block> block = BuiltInRegistries.BLOCK.getOptional(ResourceLocation.fromNamespaceAndPath("alexiosmod", name));
            if (block.isPresent() && block.get() instanceof IcicleSegmentBlock) {
                return block.get();
            }
        }
        return null;
    }

    private static void spawn(ServerLevel level, ChunkPos chunk) {
        Block tip = findBlock("icicle1", "icicle", "icicle_1");
        Block middle = findBlock("icicle2", "icicle_2");
        Block base = findBlock("icicle3", "icicle_3");
        if (tip == null || middle == null || base == null) return;

        RandomSource random = level.random;
        // Example: build limits -64 and 320 give a scan from -48 to 90. An empty range ends the
        // call.
        int minY = Math.max(level.getMinBuildHeight() + 1, MIN_Y);
        int maxY = Math.min(level.getMaxBuildHeight() - 6, MAX_Y);
        if (maxY < minY) return;

        // Step 1: ceiling icicles hanging down
        for (int attempt = 0; attempt < ROOF_ATTEMPTS; attempt++) {
            int x = chunk.getMinBlockX() + random.nextInt(16);
            int z = chunk.getMinBlockZ() + random.nextInt(16);
            int surfaceY = level.getHeight(Heightmap.Types.WORLD_SURFACE, x, z);
            // We trace from the ceiling downwards so we hit the roof before the floor
            int startY = Math.min(maxY, surfaceY - 9);
            
            for (int y = startY; y >= minY; y--) {
                BlockPos start = new BlockPos(x, y, z);
                BlockPos roof = start.above();
                // A start must be air inside ice_caves, under an ice block whose lower face is
                // sturdy.
                if (!level.getBiome(start).is(ICE_CAVES) || !level.getBlockState(start).isAir() || !isIce(level.getBlockState(roof)) || !level.getBlockState(roof).isFaceSturdy(level, roof, Direction.DOWN)) {
                    continue;
                }
                int length = countAir(level, start, Direction.DOWN, 10);
                // With under 5 air blocks below, the scan goes on downward. 5 to 9 give a
                // one-block icicle, and 10, the most countAir reports here, gives 1 to 5 blocks;
                // either case ends the attempt.
                if (length >= 5) {
                    if (length >= 10) {
                        length = 1 + random.nextInt(5);
                    } else {
                        length = 1;
                    }
                    place(level, start, Direction.DOWN, length, tip, middle, base);
                    break;
                }
            }
        }

        // Step 2: rare stalagmites reaching up from the floor
        if (random.nextInt(ROOF_ATTEMPTS) != 0) return;
        // Floor icicles are tried only when nextInt(ROOF_ATTEMPTS) gave 0, a 1 in 12 chance per
        // chunk.
        for (int attempt = 0; attempt < 4; attempt++) {
            int x = chunk.getMinBlockX() + random.nextInt(16);
            int z = chunk.getMinBlockZ() + random.nextInt(16);
            int surfaceY = level.getHeight(Heightmap.Types.WORLD_SURFACE, x, z);
            // We trace upwards from the floor so we hit the ground before the roof
            for (int y = minY; y <= Math.min(maxY, surfaceY - 9); y++) {
                BlockPos start = new BlockPos(x, y, z);
                BlockPos floor = start.below();
                if (!level.getBiome(start).is(ICE_CAVES) || !level.getBlockState(start).isAir() || !isIce(level.getBlockState(floor)) || !level.getBlockState(floor).isFaceSturdy(level, floor, Direction.UP)) {
                    continue;
                }
                int length = countAir(level, start, Direction.UP, 2);
                if (length >= 2) {
                    // Needs two air blocks above the floor. The result is 1 or 2 blocks long, and
                    // the first one placed ends the call.
                    place(level, start, Direction.UP, 1 + random.nextInt(2), tip, middle, base);
                    return;
                }
            }
        }
    }

    private static boolean isIce(BlockState state) {
        // Snow blocks and calcite count as ice here too.
        return state.is(Blocks.ICE) || state.is(Blocks.PACKED_ICE) || state.is(Blocks.BLUE_ICE) || state.is(Blocks.SNOW_BLOCK) || state.is(Blocks.CALCITE);
    }

    /**
     * Counts consecutive air blocks from start inclusive, stopping at the first non-air block or
     * at max.
     */
    private static int countAir(ServerLevel level, BlockPos start, Direction direction, int max) {
        int count = 0;
        for (int i = 0; i < max && level.getBlockState(start.relative(direction, i)).isAir(); i++) {
            count++;
        }
        return count;
    }

    /**
     * Segment 0 sits at start, against the ceiling or floor, and the last is always the tip.
     * Length 3 gives base, middle, tip; length 2 gives middle, tip; length 1 gives only a tip.
     * Flag 2 sends the change to clients without neighbour updates.
     */
    private static void place(ServerLevel level, BlockPos start, Direction direction, int length, Block tip, Block middle, Block base) {
        for (int i = 0; i < length; i++) {
            Block segment;
            if (i == length - 1) {
                segment = tip;
            } else if (i == 0 && length >= 3) {
                segment = base;
            } else {
                segment = middle;
            }
            BlockState state = segment.defaultBlockState().setValue(IcicleSegmentBlock.VERTICAL_DIRECTION, direction);
            level.setBlock(start.relative(direction, i), state, 2);
        }
    }
}

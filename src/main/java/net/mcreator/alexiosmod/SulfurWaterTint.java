/*
 * Runs on the client only, finding sulfur blocks near the player and turning them into a strength
 * value for each horizontal block column. That value tints water colour, shifts underwater fog and
 * allows gas particles to spawn. Each tick, the sections around the player are scanned in priority
 * order, and the sulfur positions found are stored per section. After changes settle for 3 ticks,
 * a new immutable tint grid is published, and water-holding sections in the chunks whose values
 * changed are queued for re-render, 10 per tick. The public waterTint method and the fog handler
 * only read the published grid. Changing level or leaving the world clears all state.
 */
package net.mcreator.alexiosmod;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.mcreator.alexiosmod.block.SulfurBlock;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.SectionPos;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.chunk.LevelChunkSection;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.ViewportEvent;

@EventBusSubscriber(modid = "alexiosmod", value = Dist.CLIENT)
public final class SulfurWaterTint {
    /**
     * waterTint blends water toward this colour.
     */
    private static final int WATER_COLOR = 0x34BF89;
    private static final int FOG_COLOR = 0x17543C;
    /**
     * The tint reaches columns less than RADIUS blocks away from a source column, and it is at
     * full strength within FULL_RADIUS blocks.
     */
    private static final int RADIUS = 20;
    private static final int FULL_RADIUS = 5;
    private static final int SCANS_PER_TICK = 10;
    private static final int DIRTY_SECTIONS_PER_TICK = 10;
    private static final int GAS_INTERVAL = 35;
    private static final RandomSource RANDOM = RandomSource.create();
    /**
     * Maps a SectionPos long to the sulfur positions in that section. Only non-empty lists are
     * stored.
     */
    private static final Map<Long, List<BlockPos>> SOURCES_BY_SECTION = new HashMap<>();
    /**
     * DIRTY keeps the order in which sections are sent for re-render, and DIRTY_SET stops a
     * section from being queued twice.
     */
    private static final ArrayDeque<Long> DIRTY = new ArrayDeque<>();
    private static final Set<Long> DIRTY_SET = new HashSet<>();
    /**
     * Each entry is {chunkX, sectionY, chunkZ}, sorted nearest first.
     */
    private static final List<int[]> SEARCH_ORDER = new ArrayList<>();
    private static ClientLevel currentLevel;
    /**
     * MIN_VALUE never matches a real chunk or section, so the first tick after a reset always
     * rebuilds the scan order.
     */
    private static int playerChunkX = Integer.MIN_VALUE;
    private static int playerChunkZ = Integer.MIN_VALUE;
    private static int playerSectionY = Integer.MIN_VALUE;
    private static int scanCursor;
    private static int tick;
    private static int nextBuildTick;
    private static boolean sourcesChanged;
    private static SimpleParticleType gasParticle;
    /**
     * Keys come from columnKey and values are strengths from 1 to 255, read unsigned. The field is
     * replaced as a whole by immutable maps, so any reader sees one complete published grid.
     */
    private static volatile Map<Long, Byte> TINT_GRID = Map.of();
    private static volatile List<BlockPos> SOURCE_SNAPSHOT = List.of();
    private SulfurWaterTint() {}
    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        ClientLevel level = mc.level;
        // With no level or player, state is cleared once and later ticks do nothing.
        if (level == null || mc.player == null) {
            if (currentLevel != null) reset();
            return;
        }
        // A new level, such as after a dimension change, discards every source and the grid
        // gathered in the old one.
        if (currentLevel != level) {
            reset();
            currentLevel = level;
        }
        tick++;
        BlockPos playerPos = mc.player.blockPosition();
        int cx = playerPos.getX() >> 4;
        int cz = playerPos.getZ() >> 4;
        int sy = playerPos.getY() >> 4;
        // Shifting right by 4 floors negative coordinates too, so x -1 falls in chunk -1.
        if (cx != playerChunkX || cz != playerChunkZ || sy != playerSectionY) {
            playerChunkX = cx;
            playerChunkZ = cz;
            playerSectionY = sy;
            rebuildScanOrder(level);
            pruneDistantSources();
        }
        // One of the nearest 12 entries is scanned every second tick, so each is revisited every
        // 24 ticks and nearby sulfur changes show up quickly.
        if (!SEARCH_ORDER.isEmpty())
            scanSection(level, SEARCH_ORDER.get((tick / 2) % Math.min(12, SEARCH_ORDER.size())));
        // This round-robin pass covers the whole list at 10 sections per tick. For a 24-section
        // column, 25 columns give 600 entries, so a full pass takes 60 ticks.
        for (int i = 0; i < SCANS_PER_TICK && !SEARCH_ORDER.isEmpty(); i++) {
            scanSection(level, SEARCH_ORDER.get(scanCursor));
            scanCursor = (scanCursor + 1) % SEARCH_ORDER.size();
        }
        // changed() moves nextBuildTick forward each time, so a burst of changes leads to a single
        // rebuild once 3 ticks pass without changes.
        if (sourcesChanged && tick >= nextBuildTick) {
            rebuildTintGrid();
            sourcesChanged = false;
        }
        // Sections are re-rendered at most 10 per tick, spreading the work over several ticks.
        for (int i = 0; i < DIRTY_SECTIONS_PER_TICK && !DIRTY.isEmpty(); i++) {
            long key = DIRTY.removeFirst();
            DIRTY_SET.remove(key);
            mc.levelRenderer.setSectionDirty(SectionPos.x(key), SectionPos.y(key), SectionPos.z(key));
        }
        if (tick % GAS_INTERVAL == 0) spawnGas(level);
    }
    /**
     * Covers a 5x5 chunk area around the player, including every section of the level. Entries are
     * ranked by 3*(dx²+dz²) + |dy|. For example, the player's own column two sections up scores 2,
     * and the next column at the same height scores 3. The round-robin cursor then restarts at the
     * nearest entry.
     */
    private static void rebuildScanOrder(ClientLevel level) {
        SEARCH_ORDER.clear();
        for (int dx = -2; dx <= 2; dx++) for (int dz = -2; dz <= 2; dz++)
            for (int section = level.getMinSection(); section < level.getMaxSection(); section++)
                SEARCH_ORDER.add(new int[]{playerChunkX + dx, section, playerChunkZ + dz});
        SEARCH_ORDER.sort((first, second) -> {
            int ax = first[0] - playerChunkX;
            int az = first[2] - playerChunkZ;
            int bx = second[0] - playerChunkX;
            int bz = second[2] - playerChunkZ;
            int aa = 3 * (ax * ax + az * az) + Math.abs(first[1] - playerSectionY);
            int bb = 3 * (bx * bx + bz * bz) + Math.abs(second[1] - playerSectionY);
            return Integer.compare(aa, bb);
        });
        scanCursor = 0;
    }
    private static void pruneDistantSources() {
        // Sources more than 3 chunks away on either axis are dropped. Scanning only reaches 2
        // chunks out, so there is a one-chunk margin.
        boolean removed = SOURCES_BY_SECTION.entrySet().removeIf(e -> {
            int sx = SectionPos.x(e.getKey());
            int sz = SectionPos.z(e.getKey());
            return Math.abs(sx - playerChunkX) > 3 || Math.abs(sz - playerChunkZ) > 3;
        });
        if (removed) changed();
    }
    private static void scanSection(ClientLevel level, int[] coords) {
        int cx = coords[0], sy = coords[1], cz = coords[2];
        // If the chunk is not loaded, whatever was recorded for this section is kept.
        if (!level.getChunkSource().hasChunk(cx, cz)) return;
        int index = sy - level.getMinSection();
        LevelChunkSection[] sections = level.getChunk(cx, cz).getSections();
        if (index < 0 || index >= sections.length) return;
        LevelChunkSection section = sections[index];
        long key = SectionPos.asLong(cx, sy, cz);
        List<BlockPos> old = SOURCES_BY_SECTION.getOrDefault(key, List.of());
        // maybeHas is a quick palette check. When it says no sulfur can be present, any record for
        // the section is removed. A yes still needs the full scan below.
        if (!section.maybeHas(s -> s.getBlock() instanceof SulfurBlock)) {
            if (!old.isEmpty()) {
                SOURCES_BY_SECTION.remove(key);
                changed();
            }
            return;
        }
        List<BlockPos> found = new ArrayList<>();
        // The fixed x, y, z loop order produces lists in the same order each time, so equals only
        // reports real changes.
        for (int x = 0; x < 16; x++) for (int y = 0; y < 16; y++) for (int z = 0; z < 16; z++) {
            if (section.getBlockState(x, y, z).getBlock() instanceof SulfurBlock)
                found.add(new BlockPos((cx << 4) + x, (sy << 4) + y, (cz << 4) + z));
        }
        if (!old.equals(found)) {
            // Empty results are removed instead of stored, which keeps the map holding only
            // non-empty lists.
            if (found.isEmpty()) SOURCES_BY_SECTION.remove(key);
            else SOURCES_BY_SECTION.put(key, found);
            changed();
        }
    }
    private static void changed() {
        sourcesChanged = true;
        nextBuildTick = tick + 3;
    }
    /**
     * X goes in the high 32 bits and z in the low 32. Masking z keeps a negative z from
     * overwriting x: x 1, z -1 gives 0x00000001FFFFFFFF.
     */
    private static long columnKey(int x, int z) {
        return ((long) x << 32) | (z & 0xFFFFFFFFL);
    }
    private static void rebuildTintGrid() {
        List<BlockPos> sources = new ArrayList<>();
        Set<Long> uniqueXZ = new HashSet<>();
        // Only the first sulfur found in each x,z column is kept, because the tint depends only on
        // the horizontal position.
        for (List<BlockPos> section : SOURCES_BY_SECTION.values()) for (BlockPos pos : section) {
            if (uniqueXZ.add(columnKey(pos.getX(), pos.getZ()))) sources.add(pos);
        }
        List<BlockPos> snapshot = List.copyOf(sources);
        SOURCE_SNAPSHOT = snapshot;
        Map<Long, Byte> next = new HashMap<>();
        for (BlockPos sulfur : snapshot) {
            // Offsets run from -19 to 19, and the check below trims them to the disc where dx²+dz²
            // < 400.
            for (int dx = -(RADIUS - 1); dx < RADIUS; dx++) for (int dz = -(RADIUS - 1); dz < RADIUS; dz++) {
                int d2 = dx * dx + dz * dz;
                if (d2 >= RADIUS * RADIUS) continue;
                double distance = Math.sqrt(d2);
                // The value is 1 up to 5 blocks away, then falls linearly to 0 at 20. At distance
                // 12.5 it is 1 - 7.5/15 = 0.5.
                double t = distance <= FULL_RADIUS ? 1.0 : 1.0 - (distance - FULL_RADIUS) / (double) (RADIUS - FULL_RADIUS);
                t = Math.max(0.0, Math.min(1.0, t));
                // Applying the smootherstep curve 6t⁵-15t⁴+10t³ leaves 0.5 at 0.5, which gives
                // alpha round(127.5) = 128.
                t = t * t * t * (t * (t * 6.0 - 15.0) + 10.0);
                // The value is clamped to at least 1, so every cell inside the disc is stored and
                // counts as tinted. The byte is read back unsigned with & 0xFF.
                int alpha = Math.min(255, Math.max(1, (int) Math.round(255.0 * t)));
                long key = columnKey(sulfur.getX() + dx, sulfur.getZ() + dz);
                // Where discs from several sources overlap, the strongest value wins.
                if (alpha > (next.getOrDefault(key, (byte) 0) & 0xFF)) next.put(key, (byte) alpha);
            }
        }
        Map<Long, Byte> previous = TINT_GRID;
        // If the grid is unchanged, nothing is published and nothing is queued for re-render.
        if (previous.equals(next)) return;
        TINT_GRID = Map.copyOf(next);
        Set<Long> changedChunks = new HashSet<>();
        // Two passes catch keys that were added or changed and keys that were removed or changed.
        // Shifting each half of a block key right by 4 gives its chunk key.
        for (Map.Entry<Long, Byte> entry : next.entrySet())
            if (!entry.getValue().equals(previous.get(entry.getKey()))) {
                long k = entry.getKey();
                changedChunks.add(columnKey((int) (k >> 32) >> 4, (int) k >> 4));
            }
        for (Map.Entry<Long, Byte> entry : previous.entrySet())
            if (!entry.getValue().equals(next.get(entry.getKey()))) {
                long k = entry.getKey();
                changedChunks.add(columnKey((int) (k >> 32) >> 4, (int) k >> 4));
            }
        ClientLevel level = currentLevel;
        if (level == null) return;
        for (long key : changedChunks) {
            int cx = (int) (key >> 32);
            int cz = (int) key;
            if (!level.getChunkSource().hasChunk(cx, cz)) continue;
            LevelChunkSection[] sections = level.getChunk(cx, cz).getSections();
            // Only sections that may hold water are queued, since only the water colour changes.
            for (int i = 0; i < sections.length; i++) if (sections[i].maybeHas(s -> s.getFluidState().is(FluidTags.WATER))) {
                long sec = SectionPos.asLong(cx, level.getMinSection() + i, cz);
                if (DIRTY_SET.add(sec)) DIRTY.addLast(sec);
            }
        }
    }
    /** Blends the given water color toward the sulfur tint by the strength stored for the block's column. */
    public static int waterTint(BlockPos pos, int original) {
        // A null position returns the original colour unchanged.
        if (pos == null) return original;
        int strength = TINT_GRID.getOrDefault(columnKey(pos.getX(), pos.getZ()), (byte) 0) & 0xFF;
        if (strength == 0) return original;
        int r1 = (original >>> 16) & 0xFF, g1 = (original >>> 8) & 0xFF, b1 = original & 0xFF;
        // This is an integer blend by strength/255, with +127 for rounding. With a red channel of
        // 63 and strength 128, (63*127 + 52*128 + 127) / 255 = 57.
        int r = ((r1 * (255 - strength)) + (((WATER_COLOR >>> 16) & 0xFF) * strength) + 127) / 255;
        int g = ((g1 * (255 - strength)) + (((WATER_COLOR >>> 8) & 0xFF) * strength) + 127) / 255;
        int b = ((b1 * (255 - strength)) + ((WATER_COLOR & 0xFF) * strength) + 127) / 255;
        // The result has no alpha byte, so any alpha in the original colour is dropped.
        return (r << 16) | (g << 8) | b;
    }
    @SubscribeEvent
    public static void onFog(ViewportEvent.ComputeFogColor event) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.level == null) return;
        BlockPos pos = BlockPos.containing(event.getCamera().getPosition());
        // Fog only changes while the camera is inside water, and the strength is taken from the
        // camera's column.
        if (!mc.level.getFluidState(pos).is(FluidTags.WATER)) return;
        float t = (TINT_GRID.getOrDefault(columnKey(pos.getX(), pos.getZ()), (byte) 0) & 0xFF) / 255.0f;
        if (t == 0.0f) return;
        // The literals are the channels of FOG_COLOR. Each fog channel is blended linearly toward
        // them by strength t.
        event.setRed(event.getRed() * (1.0f - t) + (0x17 / 255.0f) * t);
        event.setGreen(event.getGreen() * (1.0f - t) + (0x54 / 255.0f) * t);
        event.setBlue(event.getBlue() * (1.0f - t) + (0x3C / 255.0f) * t);
    }
    private static SimpleParticleType gasParticle() {
        // The result is cached after the first match. When nothing matches, it stays null and the
        // registry is searched again on the next call. reset clears the cache.
        if (gasParticle != null) return gasParticle;
        for (ResourceLocation id : BuiltInRegistries.PARTICLE_TYPE.keySet()) {
            // Only alexiosmod particles are considered. The accepted names are sulfuric_gas,
            // sulfuric_gas_particle, or any path containing both "sulfur" and "gas" that is a
            // SimpleParticleType.
            if (!"alexiosmod".equals(id.getNamespace())) continue;
            String name = id.getPath();
            if (("sulfuric_gas".equals(name) || "sulfuric_gas_particle".equals(name)
                    || (name.contains("sulfur") && name.contains("gas")))
                    && BuiltInRegistries.PARTICLE_TYPE.get(id) instanceof SimpleParticleType simple) {
                gasParticle = simple;
                break;
            }
        }
        return gasParticle;
    }
    private static void spawnGas(ClientLevel level) {
        SimpleParticleType particle = gasParticle();
        if (particle == null || TINT_GRID.isEmpty()) return;
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null) return;
        BlockPos player = mc.player.blockPosition();
        int made = 0;
        // Makes at most 22 random tries and stops after 3 particles.
        for (int tries = 0; tries < 22 && made < 3; tries++) {
            // X and z are picked uniformly within RADIUS blocks of the player on each axis.
            int x = player.getX() + RANDOM.nextInt(RADIUS * 2 + 1) - RADIUS;
            int z = player.getZ() + RANDOM.nextInt(RADIUS * 2 + 1) - RADIUS;
            if (!TINT_GRID.containsKey(columnKey(x, z)) || !level.getChunkSource().hasChunk(x >> 4, z >> 4)) continue;
            // WORLD_SURFACE gives the height just above the top non-air block, so y-1 is the top
            // block. Requiring water there with air above limits spawning to open water surfaces.
            int y = level.getHeight(Heightmap.Types.WORLD_SURFACE, x, z);
            BlockPos water = new BlockPos(x, y - 1, z);
            if (!level.getFluidState(water).is(FluidTags.WATER) || !level.getBlockState(water.above()).isAir()) continue;
            // The particle appears at a random point in the column, 0.85 above the water block,
            // with no velocity.
            level.addParticle(particle, x + RANDOM.nextDouble(), y + 0.85, z + RANDOM.nextDouble(), 0.0, 0.0, 0.0);
            made++;
        }
    }
    /**
     * Returns all state to its starting values. The sentinel coordinates make the next tick
     * rebuild the scan order, and the tick count restarts at 0.
     */
    private static void reset() {
        SOURCES_BY_SECTION.clear();
        DIRTY.clear();
        DIRTY_SET.clear();
        SEARCH_ORDER.clear();
        TINT_GRID = Map.of();
        SOURCE_SNAPSHOT = List.of();
        currentLevel = null;
        playerChunkX = playerChunkZ = playerSectionY = Integer.MIN_VALUE;
        scanCursor = tick = nextBuildTick = 0;
        sourcesChanged = false;
        gasParticle = null;
    }
}

/*
 * Finds sulfur blocks under water near the player on the client and gives the water surface
 * columns around them a yellow-green tint, with occasional gas particles above that surface. Each
 * client tick scans a few chunk sections from a 5×5 chunk area around the player into a cache of
 * sulfur positions. Every 80 ticks the nearest cached blocks are picked, and if they changed, a
 * flood fill over the water surface is rebuilt in small steps into pending maps. Those maps are
 * swapped into the live tint and surface data only when the fill is complete. Renderers read the
 * result through tintAt and blendWater, and all static state is cleared when the level changes.
 */
package net.mcreator.alexiosmod.client;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.mcreator.alexiosmod.block.SulfurBlock;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.chunk.LevelChunkSection;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;

/**
 * Pure rendering facade for Sulfur Water.
 *
 * It does not touch fluid physics, flow, or world blocks. Existing sulfur
 * blocks under water are the sources; this class only recolours the client
 * water surface around them and can emit particles above the actual surface.
 */
@EventBusSubscriber(modid = "alexiosmod", value = Dist.CLIENT)
public final class SulfurWaterVisuals {
	public static final int COLOR = 0xB7C65A;
	private static final int MAX_RADIUS = 20;
	private static final int MAX_RADIUS_SQ = MAX_RADIUS * MAX_RADIUS;
	/**
	 * Columns within this horizontal distance of a source get the full 0.92 alpha, and between
	 * here and MAX_RADIUS the alpha falls off along a smoothstep curve.
	 */
	private static final int FULL_TINT_RADIUS = 12;
	// Keep section scans bounded per tick so chunk floods never turn this
	// decorative system into a frame spike.
	private static final int SCANNED_SECTIONS_PER_TICK = 3;
	private static final int POND_STEPS_PER_TICK = 18;
	/**
	 * Only this many sulfur blocks nearest the player seed flood fills, which caps rebuild cost
	 * however many are cached.
	 */
	private static final int MAX_SOURCES = 12;

	/**
	 * Keyed by BlockPos.asLong of section coordinates, with each value listing the sulfur block
	 * positions found in that section.
	 */
	private static final Map<Long, List<BlockPos>> SECTIONS = new HashMap<>();
	/**
	 * Live column tint keyed by key(x, z), from 0 up to 0.92; it is replaced only as a whole when
	 * a build finishes.
	 */
	private static final Map<Long, Float> TINT = new HashMap<>();
	private static final List<BlockPos> SURFACE_POINTS = new ArrayList<>();
	/**
	 * A null value means no build is in progress, and stepBuild returns at once.
	 */
	private static Map<Long, Float> pendingTint;
	private static List<BlockPos> pendingSurfaces;
	private static final ArrayDeque<BlockPos> queue = new ArrayDeque<>();
	/**
	 * Holds the flood-fill frontier and seen columns for the current source only; both are reset
	 * per source, so overlapping ponds are each filled fully.
	 */
	private static final Set<Long> visited = new HashSet<>();

	private static List<BlockPos> sources = List.of();
	private static List<BlockPos> buildingSources = List.of();
	private static int buildingIndex = 0;
	private static BlockPos buildingSource;
	private static ClientLevel lastLevel;
	private static int ticks;
	private static int scanCursor;
	private static SimpleParticleType gasParticle;
	private static boolean gasResolved;

	private SulfurWaterVisuals() {
	}

	/**
	 * Puts x in the high 32 bits and z in the low 32; masking z keeps a negative z from
	 * sign-extending over x, e.g. key(1, -1) = 0x00000001FFFFFFFF.
	 */
	private static long key(int x, int z) {
		return ((long) x << 32) ^ (z & 0xffffffffL);
	}

	/**
	 * Returns 0 for any level other than the one the caches were built in, so data from an earlier
	 * world never tints a new one.
	 */
	public static float tintAt(ClientLevel level, BlockPos pos) {
		if (level == null || level != lastLevel)
			return 0f;
		return TINT.getOrDefault(key(pos.getX(), pos.getZ()), 0f);
	}

	/**
	 * Blends each channel linearly toward the sulfur colour by the column alpha; e.g. a blue
	 * channel of 228 at alpha 0.5 gives 228 + (90 - 228) * 0.5 = 159. Because alpha tops out at
	 * 0.92, some vanilla colour always remains, and any bits above the low 24 of vanilla are
	 * dropped.
	 */
	public static int blendWater(ClientLevel level, BlockPos pos, int vanilla) {
		float alpha = tintAt(level, pos);
		if (alpha <= 0f)
			return vanilla;
		int vr = vanilla >> 16 & 0xFF;
		int vg = vanilla >> 8 & 0xFF;
		int vb = vanilla & 0xFF;
		int sr = 0xB7, sg = 0xC6, sb = 0x5A;
		int r = (int) (vr + (sr - vr) * alpha);
		int g = (int) (vg + (sg - vg) * alpha);
		int b = (int) (vb + (sb - vb) * alpha);
		return (r << 16) | (g << 8) | b;
	}

	@SubscribeEvent
	public static void onTick(ClientTickEvent.Post event) {
		Minecraft mc = Minecraft.getInstance();
		ClientLevel level = mc.level;
		if (level == null || mc.player == null) {
			// With no world or player, the caches are dropped once, and later ticks return without
			// doing any work.
			if (lastLevel != null)
				reset(null);
			return;
		}
		if (lastLevel != level)
			reset(level);

		ticks++;
		BlockPos player = mc.player.blockPosition();
		int sectionCount = level.getSectionsCount();
		// The cursor walks all 25 chunk columns × sections round-robin, three per tick; with 16
		// sections that is 400 indices, so a full sweep takes 134 ticks.
		int total = 5 * 5 * sectionCount;
		for (int n = 0; n < SCANNED_SECTIONS_PER_TICK && total > 0; n++) {
			// floorMod keeps the index non-negative after scanCursor overflows.
			int index = Math.floorMod(scanCursor++, total);
			int horizontal = index / sectionCount;
			int sectionIndex = index % sectionCount;
			// Indices are relative to the player's current chunk, so after the player moves the
			// same index maps to a different chunk; e.g. horizontal 7 gives offset (0, -1).
			int chunkX = (player.getX() >> 4) + (horizontal % 5 - 2);
			int chunkZ = (player.getZ() >> 4) + (horizontal / 5 - 2);
			int sectionY = (level.getMinBuildHeight() >> 4) + sectionIndex;
			scanSection(level, chunkX, sectionY, chunkZ);
		}

		// The sources are re-gathered every 80 ticks, and the pond build restarts only when the
		// sorted list differs.
		if (ticks % 80 == 0) {
			List<BlockPos> next = gatherSources(player);
			if (!next.equals(sources)) {
				sources = next;
				beginBuild(next);
			}
		}
		// Runs every tick to advance any pending build, whether or not the sources were just
		// gathered.
		stepBuild(level);
		if (ticks % 40 == 0 && !SURFACE_POINTS.isEmpty())
			spawnGas(level, player);
	}

	private static void reset(ClientLevel level) {
		lastLevel = level;
		scanCursor = 0;
		ticks = 0;
		SECTIONS.clear();
		TINT.clear();
		SURFACE_POINTS.clear();
		sources = List.of();
		pendingTint = null;
		pendingSurfaces = null;
		buildingSources = List.of();
		buildingSource = null;
		queue.clear();
		visited.clear();
		buildingIndex = 0;
	}

	/**
	 * Reads only cached sections, keeps positions within a 40-block square around the player, and
	 * sorts them by squared horizontal distance before trimming to MAX_SOURCES.
	 */
	private static List<BlockPos> gatherSources(BlockPos player) {
		List<BlockPos> all = new ArrayList<>();
		for (List<BlockPos> section : SECTIONS.values())
			for (BlockPos p : section)
				if (Math.abs(p.getX() - player.getX()) <= MAX_RADIUS * 2
						&& Math.abs(p.getZ() - player.getZ()) <= MAX_RADIUS * 2)
					all.add(p);
		all.sort(Comparator.comparingDouble(pos -> (pos.getX() - player.getX()) * (double) (pos.getX() - player.getX())
				+ (pos.getZ() - player.getZ()) * (double) (pos.getZ() - player.getZ())));
		if (all.size() > MAX_SOURCES)
			all = new ArrayList<>(all.subList(0, MAX_SOURCES));
		// Stable ordering so the equality check in onTick only restarts the pond
		// build when the set of sources actually changes.
		all.sort(Comparator.comparingLong(BlockPos::asLong));
		return all;
	}

	/**
	 * Discards any unfinished build, while the old TINT stays visible until the new build
	 * completes.
	 */
	private static void beginBuild(List<BlockPos> next) {
		buildingSources = next;
		pendingTint = new HashMap<>();
		pendingSurfaces = new ArrayList<>();
		buildingIndex = 0;
		buildingSource = null;
		queue.clear();
		visited.clear();
	}

	/**
	 * Spends at most POND_STEPS_PER_TICK queue polls per tick. Moving to the next source costs no
	 * budget, even when that source has no water and is skipped.
	 */
	private static void stepBuild(ClientLevel level) {
		if (pendingTint == null)
			return;
		int budget = POND_STEPS_PER_TICK;
		while (budget > 0) {
			if (queue.isEmpty()) {
				buildingSource = null;
				if (buildingIndex >= buildingSources.size()) {
					TINT.clear();
					TINT.putAll(pendingTint);
					SURFACE_POINTS.clear();
					SURFACE_POINTS.addAll(pendingSurfaces);
					pendingTint = null;
					pendingSurfaces = null;
					return;
				}
				BlockPos sulfur = buildingSources.get(buildingIndex++);
				BlockPos surface = findSurface(level, sulfur);
				if (surface == null)
					continue;
				buildingSource = sulfur;
				visited.clear();
				visited.add(key(surface.getX(), surface.getZ()));
				queue.add(surface);
			}

			BlockPos p = queue.poll();
			budget--;
			// Polls of non-surface positions still use budget but do not spread, so the fill stops
			// at shores and unloaded chunks.
			if (!isSurface(level, p))
				continue;
			int dx = p.getX() - buildingSource.getX();
			int dz = p.getZ() - buildingSource.getZ();
			double distance = Math.sqrt(dx * dx + dz * dz);
			float alpha;
			if (distance <= FULL_TINT_RADIUS) {
				alpha = 0.92f;
			} else {
				// For example, a distance of 16 gives t = (20 - 16) / 8 = 0.5, which smoothsteps
				// to 0.5 for an alpha of 0.46; at 20 or beyond the alpha is 0.
				float t = (float) ((MAX_RADIUS - distance) / (MAX_RADIUS - FULL_TINT_RADIUS));
				t = Math.max(0f, Math.min(1f, t));
				alpha = 0.92f * t * t * (3f - 2f * t);
			}
			long column = key(p.getX(), p.getZ());
			// A column may be reachable from more than one nearby source. Keep the strongest
			// tint so overlaps never produce holes between independent sources.
			pendingTint.merge(column, alpha, Math::max);
			// Caps only the particle candidates; tinting goes on past 6000 points.
			if (pendingSurfaces.size() < 6000)
				pendingSurfaces.add(p.immutable());
			// Spreads to the four horizontal neighbours at the same Y, so water surfaces at other
			// heights are not joined.
			for (Direction d : Direction.Plane.HORIZONTAL) {
				BlockPos n = p.relative(d);
				int nx = n.getX() - buildingSource.getX();
				int nz = n.getZ() - buildingSource.getZ();
				if (nx * nx + nz * nz > MAX_RADIUS_SQ)
					continue;
				long nk = key(n.getX(), n.getZ());
				if (visited.add(nk))
					queue.add(n);
			}
		}
	}

	/**
	 * The sulfur position itself must hold water; from there it climbs while the block above is
	 * water, stopping one below max build height.
	 */
	private static BlockPos findSurface(ClientLevel level, BlockPos sulfur) {
		BlockPos.MutableBlockPos p = sulfur.mutable();
		if (!level.getFluidState(p).is(FluidTags.WATER))
			return null;
		while (p.getY() < level.getMaxBuildHeight() - 1 && level.getFluidState(p.above()).is(FluidTags.WATER))
			p.move(Direction.UP);
		return p.immutable();
	}

	private static boolean isSurface(ClientLevel level, BlockPos p) {
		if (!level.getChunkSource().hasChunk(p.getX() >> 4, p.getZ() >> 4))
			return false;
		return level.getFluidState(p).is(FluidTags.WATER) && !level.getFluidState(p.above()).is(FluidTags.WATER);
	}

	/**
	 * A missing chunk removes its cached entry. When the palette check rules out sulfur, the entry
	 * is also removed; otherwise all 4096 blocks are read and their list, possibly empty, replaces
	 * the old one.
	 */
	private static void scanSection(ClientLevel level, int sx, int sy, int sz) {
		long sectionKey = BlockPos.asLong(sx, sy, sz);
		LevelChunk chunk = level.getChunkSource().getChunkNow(sx, sz);
		if (chunk == null) {
			SECTIONS.remove(sectionKey);
			return;
		}
		int y = sy << 4;
		if (y < level.getMinBuildHeight() || y >= level.getMaxBuildHeight())
			return;
		int index = chunk.getSectionIndex(y);
		LevelChunkSection[] sections = chunk.getSections();
		if (index < 0 || index >= sections.length)
			return;
		LevelChunkSection section = sections[index];
		if (!section.maybeHas(state -> state.getBlock() instanceof SulfurBlock)) {
			SECTIONS.remove(sectionKey);
			return;
		}

		List<BlockPos> found = new ArrayList<>();
		for (int iy = 0; iy < 16; iy++)
			for (int iz = 0; iz < 16; iz++)
				for (int ix = 0; ix < 16; ix++)
					if (section.getBlockState(ix, iy, iz).getBlock() instanceof SulfurBlock)
						found.add(new BlockPos((sx << 4) + ix, y + iy, (sz << 4) + iz));
		SECTIONS.put(sectionKey, found);
		// Bounded cache for very explored worlds. Nearby chunks will be rediscovered
		// by the normal cadence; the cap prevents unbounded growth from only clearing
		// on dimension/world changes.
		if (SECTIONS.size() > 1000)
			SECTIONS.clear();
	}

	/**
	 * The flag is set before searching, so a failed lookup is not retried. The first matching id
	 * in the registry's iteration order that is a SimpleParticleType is used.
	 */
	private static void resolveParticle() {
		if (gasResolved)
			return;
		gasResolved = true;
		for (ResourceLocation id : BuiltInRegistries.PARTICLE_TYPE.keySet()) {
			if (!id.getNamespace().equals("alexiosmod"))
				continue;
			String name = id.getPath();
			if (name.equals("sulfuric_gas") || name.equals("sulfuric_gas_particle") || (name.contains("sulfur") && name.contains("gas"))) {
				ParticleType<?> particle = BuiltInRegistries.PARTICLE_TYPE.get(id);
				if (particle instanceof SimpleParticleType simple) {
					gasParticle = simple;
					return;
				}
			}
		}
	}

	/**
	 * Makes up to 12 random picks and emits at most one particle per call. It skips points over 30
	 * blocks away (900 = 30²), points that are no longer a surface, and points with a non-air
	 * block above.
	 */
	private static void spawnGas(ClientLevel level, BlockPos player) {
		resolveParticle();
		if (gasParticle == null)
			return;
		for (int i = 0; i < 12; i++) {
			BlockPos pos = SURFACE_POINTS.get(level.random.nextInt(SURFACE_POINTS.size()));
			if (pos.distSqr(player) > 900.0 || !isSurface(level, pos))
				continue;
			if (!level.getBlockState(pos.above()).isAir())
				continue;
			// Spawn slightly above the surface water block.
			double x = pos.getX() + 0.20 + level.random.nextDouble() * 0.60;
			double z = pos.getZ() + 0.20 + level.random.nextDouble() * 0.60;
			level.addParticle(gasParticle, x, pos.getY() + 1.55, z, 0.0, 0.0, 0.0);
			break;
		}
	}
}

/*
 * On the client, keeps a snowBlend value between 0 and 1 that fades toward 1 while the level
 * reports rain and toward 0 otherwise, and marks chunk geometry dirty so chunks get rebuilt as it
 * changes. On each client tick, clientTick compares weather and player chunk with the previous
 * tick, redraws the 5x5 chunks around the player directly, and refills a deduplicated queue of
 * farther chunks that is drained a few per tick. Chunks loading on the client are redrawn as they
 * arrive. All state is static and is cleared by reset whenever there is no level or player, so the
 * next tick starts over from the current weather.
 */
package net.mcreator.alexiosmod;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Queue;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.world.level.ChunkPos;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.event.level.ChunkEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class SnowSpruceHandeler {

	/**
	 * Current fade amount, clamped to the range 0 to 1 on every tick.
	 */
	private static float snowBlend = 0f;

	/**
	 * Per-tick steps: a full fade-in takes 1 / 0.025 = 40 ticks and a full fade-out takes 1 /
	 * 0.020 = 50 ticks.
	 */
	private static final float SNOW_IN_SPEED = 0.025f;
	private static final float SNOW_OUT_SPEED = 0.020f;
	private static final int BACKGROUND_CHUNKS_PER_TICK = 4;
	/**
	 * Radius 2 gives the 5x5 square that is redrawn directly; the background queue starts at ring
	 * 3.
	 */
	private static final int NEAR_RADIUS = 2;
	private static final int NEAR_REFRESH_INTERVAL = 4;
	private static final int MAX_REFRESH_RADIUS = 24;

	/**
	 * The queue keeps nearest-ring-first order and the set stops a chunk from being queued twice;
	 * queueChunk adds to both and processBackgroundQueue removes from both, so they stay in step.
	 */
	private static final Queue<Long> refreshQueue = new ArrayDeque<>();
	private static final Set<Long> queuedChunks = new HashSet<>();

	private static boolean initialized = false;
	private static boolean previousWeather = false;
	/**
	 * Integer.MIN_VALUE marks that no chunk has been seen since the last reset; the first tick
	 * overwrites it.
	 */
	private static int previousPlayerChunkX = Integer.MIN_VALUE;
	private static int previousPlayerChunkZ = Integer.MIN_VALUE;
	private static int nearRefreshTimer = 0;
	private static int sweepTimer = 0;
	private static final int SWEEP_INTERVAL = 20;

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		new SnowSpruceHandeler();
	}

	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public static void clientLoad(FMLClientSetupEvent event) {
	}

	public static float getSnowBlend() {
		return snowBlend;
	}

	@EventBusSubscriber
	private static class SnowSpruceHandelerForgeBusEvents {

		@SubscribeEvent
		public static void serverLoad(ServerStartingEvent event) {
		}

		@OnlyIn(Dist.CLIENT)
		@SubscribeEvent
		public static void clientTick(ClientTickEvent.Post event) {
			// Leaving a world clears all state, so the next world starts without stale chunks or a
			// half-finished fade.
			Minecraft mc = Minecraft.getInstance();
			if (mc.level == null || mc.player == null) {
				reset();
				return;
			}

			boolean isRaining = mc.level.isRaining();
			// The arithmetic shift rounds down for negative coordinates, so block x = -1 is in
			// chunk -1, not chunk 0.
			int playerChunkX = mc.player.blockPosition().getX() >> 4;
			int playerChunkZ = mc.player.blockPosition().getZ() >> 4;

			// On the first tick the blend jumps straight to its end value, so joining a world
			// while it rains shows snow without a fade.
			if (!initialized) {
				initialized = true;
				previousWeather = isRaining;
				previousPlayerChunkX = playerChunkX;
				previousPlayerChunkZ = playerChunkZ;
				snowBlend = isRaining ? 1f : 0f;
				refreshNearPlayer(mc, playerChunkX, playerChunkZ);
				rebuildBackgroundQueue(mc, playerChunkX, playerChunkZ);
			}

			// Each flag is true only on the tick the weather flips.
			boolean weatherStarted = isRaining && !previousWeather;
			boolean weatherStopped = !isRaining && previousWeather;

			if (weatherStarted || weatherStopped) {
				refreshNearPlayer(mc, playerChunkX, playerChunkZ);
				rebuildBackgroundQueue(mc, playerChunkX, playerChunkZ);
				nearRefreshTimer = 0;
				sweepTimer = 0;
			}
			previousWeather = isRaining;

			// The old value lets transitionEnded fire only on the tick the blend first reaches 0
			// or 1, for example from 0.01 clamped to 0, and not on later ticks that stay at 0.
			float previousBlend = snowBlend;
			if (isRaining) {
				snowBlend += SNOW_IN_SPEED;
				if (snowBlend > 1f)
					snowBlend = 1f;
			} else {
				snowBlend -= SNOW_OUT_SPEED;
				if (snowBlend < 0f)
					snowBlend = 0f;
			}

			boolean transitionActive = snowBlend > 0f && snowBlend < 1f;
			boolean transitionEnded = snowBlend != previousBlend && (snowBlend == 0f || snowBlend == 1f);
			boolean playerChangedChunk = playerChunkX != previousPlayerChunkX || playerChunkZ != previousPlayerChunkZ;

			// Moving to a new chunk redraws the new surroundings and restarts the far sweep
			// centred on the player.
			if (playerChangedChunk) {
				previousPlayerChunkX = playerChunkX;
				previousPlayerChunkZ = playerChunkZ;
				refreshNearPlayer(mc, playerChunkX, playerChunkZ);
				rebuildBackgroundQueue(mc, playerChunkX, playerChunkZ);
			}

			// During a fade the near square is redrawn every 4 ticks, which is about 10 times
			// across a 40-tick fade-in.
			if (transitionActive || weatherStarted || weatherStopped) {
				nearRefreshTimer++;
				if (nearRefreshTimer >= NEAR_REFRESH_INTERVAL) {
					nearRefreshTimer = 0;
					refreshNearPlayer(mc, playerChunkX, playerChunkZ);
				}
			} else {
				nearRefreshTimer = 0;
			}

			if (transitionActive) {
				sweepTimer++;
				// A new far sweep begins only once the last one has fully drained, at most every
				// 20 ticks.
				if (sweepTimer >= SWEEP_INTERVAL && refreshQueue.isEmpty()) {
					sweepTimer = 0;
					rebuildBackgroundQueue(mc, playerChunkX, playerChunkZ);
				}
			} else {
				sweepTimer = 0;
				// Once the fade reaches its final blend, far chunks are swept once more.
				if (transitionEnded)
					rebuildBackgroundQueue(mc, playerChunkX, playerChunkZ);
			}

			processBackgroundQueue(mc, playerChunkX, playerChunkZ);
		}

		@OnlyIn(Dist.CLIENT)
		@SubscribeEvent
		public static void chunkLoaded(ChunkEvent.Load event) {
			// Chunk load events also fire for server levels, which have no renderer to update.
			if (!event.getLevel().isClientSide())
				return;
			Minecraft mc = Minecraft.getInstance();
			if (mc.level == null || mc.player == null)
				return;

			ChunkPos chunkPos = event.getChunk().getPos();
			refreshChunk(mc, chunkPos.x, chunkPos.z);
		}
	}

	@OnlyIn(Dist.CLIENT)
	private static void refreshNearPlayer(Minecraft mc, int centerChunkX, int centerChunkZ) {
		if (mc.level == null)
			return;

		refreshChunk(mc, centerChunkX, centerChunkZ);

		for (int radius = 1; radius <= NEAR_RADIUS; radius++) {
			for (int x = -radius; x <= radius; x++) {
				refreshChunk(mc, centerChunkX + x, centerChunkZ - radius);
				refreshChunk(mc, centerChunkX + x, centerChunkZ + radius);
			}
			for (int z = (-radius) + 1; z <= radius - 1; z++) {
				refreshChunk(mc, centerChunkX - radius, centerChunkZ + z);
				refreshChunk(mc, centerChunkX + radius, centerChunkZ + z);
			}
		}
	}

	@OnlyIn(Dist.CLIENT)
	private static void rebuildBackgroundQueue(Minecraft mc, int centerChunkX, int centerChunkZ) {
		refreshQueue.clear();
		queuedChunks.clear();

		int renderDistance = getRenderDistance(mc);

		for (int radius = NEAR_RADIUS + 1; radius <= renderDistance; radius++) {
			for (int x = -radius; x <= radius; x++) {
				queueChunk(centerChunkX + x, centerChunkZ - radius);
				queueChunk(centerChunkX + x, centerChunkZ + radius);
			}
			for (int z = (-radius) + 1; z <= radius - 1; z++) {
				queueChunk(centerChunkX - radius, centerChunkZ + z);
				queueChunk(centerChunkX + radius, centerChunkZ + z);
			}
		}
	}

	@OnlyIn(Dist.CLIENT)
	private static void processBackgroundQueue(Minecraft mc, int playerChunkX, int playerChunkZ) {
		if (mc.level == null)
			return;

		// Only chunks that actually get refreshed count towards the per-tick budget
		int processed = 0;
		while (processed < BACKGROUND_CHUNKS_PER_TICK && !refreshQueue.isEmpty()) {
			Long packed = refreshQueue.poll();
			if (packed == null)
				break;
			queuedChunks.remove(packed);

			// Undoes chunkKey: the high 32 bits hold X, and the int cast keeps only the low 32
			// bits for Z.
			int chunkX = (int) (packed >> 32);
			int chunkZ = (int) packed.longValue();

			// Chunks inside the near square are redrawn separately, and chunks not loaded cannot
			// be redrawn, so both are dropped without using the budget.
			if (Math.abs(chunkX - playerChunkX) <= NEAR_RADIUS && Math.abs(chunkZ - playerChunkZ) <= NEAR_RADIUS) {
				continue;
			}

			if (!mc.level.hasChunk(chunkX, chunkZ)) {
				continue;
			}

			refreshChunk(mc, chunkX, chunkZ);
			processed++;
		}
	}

	@OnlyIn(Dist.CLIENT)
	private static void refreshChunk(Minecraft mc, int chunkX, int chunkZ) {
		if (mc.level == null)
			return;
		if (!mc.level.hasChunk(chunkX, chunkZ))
			return;

		// Shifting by 4 turns a chunk index into its lowest block coordinate; the dirty box spans
		// the 16x16 columns over the full build height.
		int minX = chunkX << 4;
		int minZ = chunkZ << 4;
		mc.levelRenderer.setBlocksDirty(minX, mc.level.getMinBuildHeight(), minZ, minX + 15, mc.level.getMaxBuildHeight(), minZ + 15);
	}

	@OnlyIn(Dist.CLIENT)
	private static int getRenderDistance(Minecraft mc) {
		int renderDistance = mc.options.renderDistance().get();
		// Adds one ring beyond the render distance, then clamps to between 3 and 24: a setting of
		// 32 gives 24, and 2 gives 3.
		if (++renderDistance < (NEAR_RADIUS + 1))
			renderDistance = NEAR_RADIUS + 1;
		if (renderDistance > MAX_REFRESH_RADIUS)
			renderDistance = MAX_REFRESH_RADIUS;
		return renderDistance;
	}

	private static void queueChunk(int chunkX, int chunkZ) {
		long packed = chunkKey(chunkX, chunkZ);
		// Set.add returns false for a chunk already waiting, so duplicates are skipped.
		if (!queuedChunks.add(packed))
			return;
		refreshQueue.add(packed);
	}

	private static long chunkKey(int chunkX, int chunkZ) {
		// Masking Z keeps a negative value from sign-extending into the X bits; chunkZ = -1 sets
		// only the low 32 bits.
		return (((long) chunkX) << 32) | (chunkZ & 0xFFFFFFFFL);
	}

	private static void reset() {
		snowBlend = 0f;
		initialized = false;
		previousWeather = false;
		previousPlayerChunkX = Integer.MIN_VALUE;
		previousPlayerChunkZ = Integer.MIN_VALUE;
		nearRefreshTimer = 0;
		sweepTimer = 0;
		refreshQueue.clear();
		queuedChunks.clear();
	}
}

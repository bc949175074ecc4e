/*
 * Turns generated loot chests in deep, sculk- or deepslate-heavy areas into unplaced sculk pots,
 * spreading the work across server ticks. Chunk loads push a task onto a shared queue. Each tick
 * drains up to two tasks, scans their block entities for chests that still hold a loot table,
 * scores the surroundings, and swaps matching chests for the pot block. String-keyed sets stop a
 * chunk or chest from being queued or scanned twice, and they are all cleared when a server
 * starts.
 */
package net.mcreator.alexiosmod;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Queue;
import java.util.Set;

import net.mcreator.alexiosmod.block.SculkPotBlock;
import net.mcreator.alexiosmod.init.AlexiosmodModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.event.level.ChunkEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class SculkChestHandler {

	/**
	 * FIFO of chunks waiting for a scan; it is filled on chunk load and drained on server tick.
	 */
	private static final Queue<ChunkTask> CHUNK_QUEUE = new ArrayDeque<>();
	/**
	 * Keys of chunks currently in the queue, so a chunk that reloads before its turn is not added
	 * again.
	 */
	private static final Set<String> QUEUED_CHUNKS = new HashSet<>();
	/**
	 * Keys of chunks already taken from the queue, whether or not they were still loaded when
	 * their turn came.
	 */
	private static final Set<String> CHECKED_CHUNKS = new HashSet<>();
	/**
	 * Keys of chests already scored, so a chest is judged once even if its chunk is scanned again.
	 */
	private static final Set<String> CHECKED_CHESTS = new HashSet<>();

	/**
	 * Caps scanning at two queue entries per tick; entries whose dimension is gone still use up a
	 * slot.
	 */
	private static final int CHUNKS_TO_PROCESS_PER_TICK = 2;

	public SculkChestHandler() {
	}

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		new SculkChestHandler();
	}

	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public static void clientLoad(FMLClientSetupEvent event) {

	}

	@EventBusSubscriber
	private static class SculkChestHandlerForgeBusEvents {

		@SubscribeEvent
		public static void serverLoad(ServerStartingEvent event) {
			// The sets are static, so without this reset keys from a previous world in the same
			// process would block scans of the new one.
			CHUNK_QUEUE.clear();
			QUEUED_CHUNKS.clear();
			CHECKED_CHUNKS.clear();
			CHECKED_CHESTS.clear();
		}

		@SubscribeEvent
		public static void onChunkLoad(ChunkEvent.Load event) {
			// Only server-side loads are tracked; client chunk loads return here.
			if (!(event.getLevel() instanceof ServerLevel level))
				return;

			ChunkAccess chunk = event.getChunk();
			ChunkPos chunkPos = chunk.getPos();
			String chunkKey = getChunkKey(level, chunkPos);

			// A chunk already scanned or already waiting is ignored, so each chunk enters the
			// queue at most once until the sets are cleared.
			if (CHECKED_CHUNKS.contains(chunkKey) || QUEUED_CHUNKS.contains(chunkKey))
				return;

			QUEUED_CHUNKS.add(chunkKey);
			CHUNK_QUEUE.add(new ChunkTask(level.dimension(), chunkPos.x, chunkPos.z));
		}

		@SubscribeEvent
		public static void onServerTick(ServerTickEvent.Post event) {
			MinecraftServer server = event.getServer();

			for (int i = 0; i < CHUNKS_TO_PROCESS_PER_TICK && !CHUNK_QUEUE.isEmpty(); i++) {
				ChunkTask task = CHUNK_QUEUE.poll();
				ServerLevel level = server.getLevel(task.dimension);

				if (level == null)
					continue;

				ChunkPos chunkPos = new ChunkPos(task.chunkX, task.chunkZ);
				String chunkKey = getChunkKey(level, chunkPos);

				// The chunk leaves the waiting set as soon as it is polled, even if it is skipped
				// below.
				QUEUED_CHUNKS.remove(chunkKey);

				if (CHECKED_CHUNKS.contains(chunkKey))
					continue;

				// It is marked checked before the load test, so a chunk that was unloaded by its
				// turn stays marked and is not queued again on a later load.
				CHECKED_CHUNKS.add(chunkKey);

				// hasChunk is checked before getChunk, so only a chunk still in memory is scanned.
				if (!level.hasChunk(task.chunkX, task.chunkZ))
					continue;

				ChunkAccess chunk = level.getChunk(task.chunkX, task.chunkZ);
				scanChunk(level, chunk);
			}
		}
	}

	private static void scanChunk(ServerLevel level, ChunkAccess chunk) {
		for (BlockPos pos : chunk.getBlockEntitiesPos()) {
			BlockState state = level.getBlockState(pos);

			// Only a generated chest still holds its unrolled loot table; a player's own chest is left alone.
			if (!(state.getBlock() instanceof ChestBlock) || !(level.getBlockEntity(pos) instanceof ChestBlockEntity chest) || chest.getLootTable() == null)
				continue;

			String chestKey = getChestKey(level, pos);

			if (CHECKED_CHESTS.contains(chestKey))
				continue;

			CHECKED_CHESTS.add(chestKey);

			if (isLikelyAncientCityChest(level, pos)) {
				replaceChest(level, pos);
			}
		}
	}

	private static boolean isLikelyAncientCityChest(ServerLevel level, BlockPos pos) {
		// Anything above Y 10 is rejected at once, before the neighbourhood scan.
		if (pos.getY() > 10)
			return false;

		int score = 0;

		// The box spans 13 by 9 by 13, which is 1521 positions; unloaded positions are skipped and
		// do not count.
		for (BlockPos check : BlockPos.betweenClosed(pos.offset(-6, -4, -6), pos.offset(6, 4, 6))) {
			if (!level.isLoaded(check))
				continue;

			BlockState state = level.getBlockState(check);

			if (state.is(Blocks.SCULK) || state.is(Blocks.SCULK_VEIN) || state.is(Blocks.SCULK_SENSOR)
					|| state.is(Blocks.SCULK_SHRIEKER) || state.is(Blocks.SCULK_CATALYST)
					|| state.is(Blocks.REINFORCED_DEEPSLATE) || state.is(Blocks.DEEPSLATE_BRICKS)
					|| state.is(Blocks.CRACKED_DEEPSLATE_BRICKS) || state.is(Blocks.DEEPSLATE_TILES)
					|| state.is(Blocks.CRACKED_DEEPSLATE_TILES) || state.is(Blocks.POLISHED_BASALT)) {
				score++;
			}

			// The scan stops at the fourth match, so four deepslate bricks anywhere in the box are
			// enough to return true.
			if (score >= 4) {
				return true;
			}
		}

		return false;
	}

	private static void replaceChest(ServerLevel level, BlockPos pos) {
		// The load state and block type are checked again here rather than relying on the caller's
		// checks.
		if (!level.isLoaded(pos))
			return;

		BlockState currentState = level.getBlockState(pos);

		if (!(currentState.getBlock() instanceof ChestBlock))
			return;

		// The chest's block entity, with its pending loot table, is removed before the block is
		// replaced.
		level.removeBlockEntity(pos);

		// Flag 3 updates neighbours and sends the change to clients; PLAYER_PLACED false marks the
		// pot as world-generated.
		level.setBlock(pos, AlexiosmodModBlocks.SCULK_POT.get().defaultBlockState().setValue(SculkPotBlock.PLAYER_PLACED, false), 3);
	}

	private static String getChunkKey(ServerLevel level, ChunkPos chunkPos) {
		// For example, chunk 3, -5 in the overworld gives "minecraft:overworld_3_-5".
		return level.dimension().location() + "_" + chunkPos.x + "_" + chunkPos.z;
	}

	private static String getChestKey(ServerLevel level, BlockPos pos) {
		return level.dimension().location() + "_" + pos.getX() + "_" + pos.getY() + "_" + pos.getZ();
	}

	/**
	 * Holds the dimension key and coordinates rather than the level, so the level is looked up
	 * again when the task runs and skipped if it is gone.
	 */
	private static class ChunkTask {
		private final ResourceKey<Level> dimension;
		private final int chunkX;
		private final int chunkZ;

		private ChunkTask(ResourceKey<Level> dimension, int chunkX, int chunkZ) {
			this.dimension = dimension;
			this.chunkX = chunkX;
			this.chunkZ = chunkZ;
		}
	}
}

/*
 * Adds ice crystal blocks to newly generated chunks in the alexiosmod ice_caves biome, placing
 * them on icy floors. Loading a new chunk queues an entry that becomes ready 5 ticks later. After
 * each server tick, up to two ready chunks are decorated, entries that are not yet ready go to the
 * back of the queue, and stale ones are dropped. A ready chunk gets crystals with a 1-in-3 chance:
 * 8 random columns are each searched downward for air above a full icy block, and a cluster of 1
 * to 3 crystals is placed around the first match. The queue and tick counter are static and shared
 * by all levels.
 */
package net.mcreator.alexiosmod;

import java.util.ArrayDeque;
import java.util.Queue;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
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
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.level.ChunkEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

@EventBusSubscriber
public class JustSpawnBruh {
	private static final int SPAWN_CHANCE = 3;
	private static final int ATTEMPTS = 8;
	private static final int MIN_Y = -48;
	private static final int MAX_Y = 80;
	private static final int MAX_CRYSTALS = 3;
	private static final ResourceKey<Biome> ICE_CAVES = ResourceKey.create(Registries.BIOME,
			ResourceLocation.fromNamespaceAndPath("alexiosmod", "ice_caves"));
	private static final ResourceLocation CRYSTAL_ID = ResourceLocation.fromNamespaceAndPath("alexiosmod", "ice_crystal");
	/**
	 * This is a FIFO queue. Entries are added by chunk loads, and entries that are not ready are
	 * added again at the back.
	 */
	private static final Queue<PendingChunk> PENDING = new ArrayDeque<>();
	/**
	 * This counter is never reset. Each entry's readyTick is compared against it.
	 */
	private static int ticks = 0;
	private record PendingChunk(ServerLevel level, ChunkPos pos, int readyTick) {
	}
	@SubscribeEvent
	public static void onChunkLoad(ChunkEvent.Load event) {
		// Only freshly generated chunks qualify, so a chunk that is reloaded is not decorated
		// again.
		if (!event.isNewChunk())
			return;
		if (event.getChunk() instanceof LevelChunk chunk) {
			if (chunk.getLevel() instanceof ServerLevel level) {
				// The entry becomes ready 5 ticks after the current tick count.
				PENDING.add(new PendingChunk(level, chunk.getPos(), ticks + 5));
			}
		}
	}
	@SubscribeEvent
	public static void onServerTick(ServerTickEvent.Post event) {
		ticks++;
		int processed = 0;
		// Taking the size beforehand means an entry that is added back is not polled again in the
		// same tick. The loop also stops once two chunks have been decorated.
		int checked = PENDING.size();
		while (checked-- > 0 && processed < 2) {
			PendingChunk pending = PENDING.poll();
			if (pending == null) {
				break;
			}
			if (ticks < pending.readyTick()) {
				PENDING.add(pending);
				continue;
			}
			ServerLevel level = pending.level();
			ChunkPos pos = pending.pos();
			// An entry whose level belongs to another server, or whose chunk is no longer loaded,
			// is dropped and not queued again.
			if (level.getServer() != event.getServer() || !level.getChunkSource().hasChunk(pos.x, pos.z)) {
				continue;
			}
			spawnCrystals(level, pos);
			processed++;
		}
	}
	private static void spawnCrystals(ServerLevel level, ChunkPos chunk) {
		RandomSource random = level.random;
		// Only about one chunk in three gets crystals.
		if (random.nextInt(SPAWN_CHANCE) != 0) {
			return;
		}
		// If the crystal id is not registered, or it resolves to air, the chunk is skipped.
		Block crystal = BuiltInRegistries.BLOCK.getOptional(CRYSTAL_ID).orElse(null);
		if (crystal == null || crystal == Blocks.AIR)
			return;
		int startX = chunk.getMinBlockX();
		int startZ = chunk.getMinBlockZ();
		for (int attempt = 0; attempt < ATTEMPTS; attempt++) {
			int x = startX + random.nextInt(16);
			int z = startZ + random.nextInt(16);
			// Scanning goes top down from y 80 to y -48. The first height with air above a valid
			// floor is used, and the break below then moves on to the next attempt.
			for (int y = MAX_Y; y >= MIN_Y; y--) {
				BlockPos pos = new BlockPos(x, y, z);
				BlockPos below = pos.below();
				Holder<Biome> biome = level.getBiome(pos);
				if (!biome.is(ICE_CAVES) || !level.getBlockState(pos).isAir())
					continue;
				BlockState floor = level.getBlockState(below);
				// The anchor floor must be an icy block with a full collision cube.
				if (!isIceFloor(floor) || !floor.isCollisionShapeFullBlock(level, below))
					continue;
				// This gives between 1 and MAX_CRYSTALS (3) crystals.
				int amount = 1 + random.nextInt(MAX_CRYSTALS);
				for (int i = 0; i < amount; i++) {
					// Each offset is -1, 0 or 1, so crystals land in the 3x3 area around the
					// anchor column at the same height. If a spot is picked twice, it is no longer
					// air and is skipped.
					int offsetX = random.nextInt(3) - 1;
					int offsetZ = random.nextInt(3) - 1;
					int newX = x + offsetX;
					int newZ = z + offsetZ;
					// Targets outside the chunk being decorated are skipped.
					if (newX < startX || newX >= startX + 16 || newZ < startZ || newZ >= startZ + 16)
						continue;
					BlockPos target = new BlockPos(newX, y, newZ);
					BlockPos targetBelow = target.below();
					if (!level.getBiome(target).is(ICE_CAVES) || !level.getBlockState(target).isAir())
						continue;
					// Cluster targets only need an icy block below; unlike the anchor, they do not
					// need a full collision shape.
					if (isIceFloor(level.getBlockState(targetBelow))) {
						// Flag 2 sends the change to clients without notifying neighbouring
						// blocks.
						level.setBlock(target, crystal.defaultBlockState(), 2);
					}
				}
				// The break runs after the first matching height even if no crystal was actually
				// placed there.
				break;
			}
		}
	}
	private static boolean isIceFloor(BlockState state) {
		return state.is(Blocks.ICE) || state.is(Blocks.PACKED_ICE) || state.is(Blocks.BLUE_ICE)
				|| state.is(Blocks.SNOW_BLOCK) || state.is(Blocks.CALCITE);
	}
}

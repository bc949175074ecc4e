// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import java.util.UUID;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

/** A dimension: its entities, its clock and its random. */
public abstract class Level implements LevelAccessor {
	public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("overworld"));
	public static final ResourceKey<Level> NETHER = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("the_nether"));
	public static final ResourceKey<Level> END = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("the_end"));

	public final boolean isClientSide;
	public final RandomSource random = RandomSource.create();
	private final ResourceKey<Level> dimension;
	protected final List<Entity> entities = new ArrayList<>();
	private long gameTime;
	private long dayTime;

	protected Level(ResourceKey<Level> dimension, boolean isClientSide) {
		this.dimension = dimension;
		this.isClientSide = isClientSide;
	}

	public ResourceKey<Level> dimension() {
		return dimension;
	}

	public boolean isClientSide() {
		return isClientSide;
	}

	public RandomSource getRandom() {
		return random;
	}

	public long getGameTime() {
		return gameTime;
	}

	/** Adds the entity unless it is already here or a handler of EntityJoinLevelEvent cancels its joining. */
	public boolean addFreshEntity(Entity entity) {
		if (entities.contains(entity))
			return false;
		if (net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.entity.EntityJoinLevelEvent(entity, this)).isCanceled())
			return false;
		entities.add(entity);
		return true;
	}

	/** Removes the entity; one that was here leaves the level, with EntityLeaveLevelEvent posted (on either side). */
	public void removeEntity(Entity entity) {
		if (entities.remove(entity))
			net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.entity.EntityLeaveLevelEvent(entity, this));
	}

	/** All entities in this level, in the order they joined. */
	public List<Entity> getAllEntities() {
		return List.copyOf(entities);
	}

	public long getDayTime() {
		return dayTime;
	}

	/** Shows a particle to the players looking at this level: only a client level has particles, so here nothing. */
	public void addParticle(net.minecraft.core.particles.ParticleOptions particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
	}

	public void setDayTime(long dayTime) {
		this.dayTime = dayTime;
	}

	/** Advances the clocks, then ticks each entity, with EntityTickEvent around it (a cancelled Pre skips the tick). */
	public void tick() {
		gameTime++;
		dayTime++;
		if (this instanceof net.minecraft.server.level.ServerLevel serverLevel)
			tickBlocks(serverLevel);
		advanceWeatherCycle();
		for (Entity entity : List.copyOf(entities)) {
			if (entity.isRemoved() || entity.isPassenger())
				continue;
			if (net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.tick.EntityTickEvent.Pre(entity)).isCanceled())
				continue;
			entity.tick();
			if (!isClientSide)
				applyBlockContacts(entity);
			net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.tick.EntityTickEvent.Post(entity));
			tickPassengers(entity);
		}
		tickBlockEntities();
	}

	/** Runs the ticker that each block entity's block gives for its state and side, for block entities in loaded chunks. */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	protected void tickBlockEntities() {
		for (net.minecraft.world.level.block.entity.BlockEntity blockEntity : List.copyOf(blockEntities.values())) {
			BlockPos pos = blockEntity.getBlockPos();
			net.minecraft.world.level.block.state.BlockState state = getBlockState(pos);
			if (blockEntity.isRemoved() || !hasChunkAt(pos) || !(state.getBlock() instanceof net.minecraft.world.level.block.EntityBlock block))
				continue;
			net.minecraft.world.level.block.entity.BlockEntityTicker ticker = block.getTicker(this, state, blockEntity.getType());
			if (ticker != null)
				ticker.tick(this, pos, state, blockEntity);
		}
	}

	/** The world's registries: the built-in ones and those loaded from data. */
	public net.minecraft.core.RegistryAccess registryAccess() {
		return net.minecraft.server.ReloadableServerResources.registryAccess();
	}

	public net.minecraft.world.item.crafting.RecipeManager getRecipeManager() {
		return net.minecraft.server.ReloadableServerResources.getRecipeManager();
	}

	// ---- entities in the level (entities helper)
	private final DamageSources damageSources = new DamageSources();

	private void tickPassengers(Entity vehicle) {
		for (Entity passenger : vehicle.getPassengers()) {
			if (passenger.isRemoved() || passenger.getVehicle() != vehicle)
				continue;
			passenger.rideTick();
			tickPassengers(passenger);
		}
	}

	public DamageSources damageSources() {
		return damageSources;
	}

	public List<? extends Player> players() {
		return entities.stream().filter(Player.class::isInstance).map(Player.class::cast).toList();
	}

	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
		List<T> result = new ArrayList<>();
		for (Entity e : entities)
			if (type.isInstance(e) && !e.isRemoved() && e.getBoundingBox().intersects(box) && filter.test(type.cast(e)))
				result.add(type.cast(e));
		return result;
	}

	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
		return getEntitiesOfClass(type, box, e -> true);
	}

	public List<Entity> getEntities(Entity except, AABB box, Predicate<? super Entity> filter) {
		return getEntitiesOfClass(Entity.class, box, e -> e != except && filter.test(e));
	}

	public Entity getEntity(int id) {
		for (Entity e : entities)
			if (e.getId() == id)
				return e;
		return null;
	}

	public Entity getEntity(UUID uuid) {
		for (Entity e : entities)
			if (e.getUUID().equals(uuid))
				return e;
		return null;
	}

	/** Whether the block at pos stops entities (a block with a collision shape). */
	public boolean hasBlockCollision(BlockPos pos) {
		return !getBlockState(pos).getCollisionShape(this, pos).isEmpty();
	}

	public boolean noBlockCollision(AABB box) {
		for (int x = (int) Math.floor(box.minX); x < box.maxX; x++)
			for (int y = (int) Math.floor(box.minY); y < box.maxY; y++)
				for (int z = (int) Math.floor(box.minZ); z < box.maxZ; z++)
					if (hasBlockCollision(new BlockPos(x, y, z)))
						return false;
		return true;
	}

	public boolean noCollision(Entity entity, AABB box) {
		return noBlockCollision(box);
	}

	public boolean isWaterAt(BlockPos pos) {
		return getFluidState(pos).is(net.minecraft.tags.FluidTags.WATER);
	}

	/** Sends an entity event to the clients' copies; the stand-in has no separate copies, so nothing is sent. */
	public void broadcastEntityEvent(Entity entity, byte state) {
	}

	// Weather (client helper): the rain and thunder strength, 0..1; ServerLevel moves them toward its weather.
	protected float rainLevel;
	protected float thunderLevel;

	public float getRainLevel(float partialTick) {
		return rainLevel;
	}

	public void setRainLevel(float strength) {
		this.rainLevel = Math.max(0.0F, Math.min(1.0F, strength));
	}

	public float getThunderLevel(float partialTick) {
		return thunderLevel * rainLevel;
	}

	public void setThunderLevel(float strength) {
		this.thunderLevel = Math.max(0.0F, Math.min(1.0F, strength));
	}

	public boolean isRaining() {
		return getRainLevel(1.0F) > 0.2F;
	}

	public boolean isThundering() {
		return getThunderLevel(1.0F) > 0.9F;
	}

	/** Moves the rain and thunder strength one tick toward the weather; a server level has weather of its own. */
	protected void advanceWeatherCycle() {
	}

	/** Takes the rain and thunder strength of the source level (a client level follows its server's weather). */
	protected void copyWeatherFrom(Level source) {
		this.rainLevel = source.rainLevel;
		this.thunderLevel = source.thunderLevel;
	}

	// Sounds (items helper): a sound played here reaches the players in range; see ServerLevel.playSeededSound.
	public void playSound(Player except, double x, double y, double z, net.minecraft.sounds.SoundEvent sound, net.minecraft.sounds.SoundSource source, float volume, float pitch) {
		playSeededSound(except, x, y, z, net.minecraft.core.registries.BuiltInRegistries.SOUND_EVENT.wrapAsHolder(sound), source, volume, pitch, random.nextLong());
	}

	public void playSound(Player except, BlockPos pos, net.minecraft.sounds.SoundEvent sound, net.minecraft.sounds.SoundSource source, float volume, float pitch) {
		playSound(except, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, sound, source, volume, pitch);
	}

	/** A client level plays nothing the stand-in can hear; the server level sends the sound to its players. */
	public void playSeededSound(Player except, double x, double y, double z, net.minecraft.core.Holder<net.minecraft.sounds.SoundEvent> sound, net.minecraft.sounds.SoundSource source, float volume, float pitch, long seed) {
	}

	private net.minecraft.world.Difficulty difficulty = net.minecraft.world.Difficulty.NORMAL;

	public net.minecraft.world.Difficulty getDifficulty() {
		return difficulty;
	}

	/** Day while the time of day is before 13000 (of 24000). */
	public boolean isDay() {
		return getDayTime() % 24000L < 13000L;
	}

	// ---- blocks (blocks helper): block states by position, scheduled and random ticks, neighbour updates, light

	private java.util.Map<BlockPos, net.minecraft.world.level.block.state.BlockState> blocks = new java.util.HashMap<>();

	/** Makes this level read and write the block states of the source level (a client level sees its server's blocks). */
	protected void shareBlockStorage(Level source) {
		this.blocks = source.blocks;
		this.loadedChunks = source.loadedChunks;
		this.biomes = source.biomes;
		this.blockSource = source;
	}
	private final net.minecraft.world.ticks.LevelTickAccess<net.minecraft.world.level.block.Block> blockTicks = new net.minecraft.world.ticks.LevelTickAccess<>(this::getGameTime);
	private final net.minecraft.world.ticks.LevelTickAccess<net.minecraft.world.level.material.Fluid> fluidTicks = new net.minecraft.world.ticks.LevelTickAccess<>(this::getGameTime);
	private final GameRules gameRules = new GameRules();
	private final List<String> levelEvents = new ArrayList<>();

	@Override
	public net.minecraft.world.level.block.state.BlockState getBlockState(BlockPos pos) {
		net.minecraft.world.level.block.state.BlockState state = blocks.get(pos);
		return state != null ? state : net.minecraft.world.level.block.Blocks.AIR.defaultBlockState();
	}

	@Override
	public boolean setBlock(BlockPos pos, net.minecraft.world.level.block.state.BlockState state, int flags, int recursionLeft) {
		pos = pos.immutable();
		if (!isClientSide && !hasChunkAt(pos))
			getChunkAt(pos);
		if (!state.isAir() && pos.getY() > blockSource.highestBlockY)
			blockSource.highestBlockY = pos.getY();
		net.minecraft.world.level.block.state.BlockState old = getBlockState(pos);
		if (old == state)
			return false;
		if (state.isAir())
			blocks.remove(pos);
		else
			blocks.put(pos, state);
		boolean moving = (flags & net.minecraft.world.level.block.Block.UPDATE_MOVE_BY_PISTON) != 0;
		if (!isClientSide) {
			old.onRemove(this, pos, state, moving);
			if (old.getBlock() instanceof net.minecraft.world.level.block.EntityBlock && !state.is(old.getBlock()))
				removeBlockEntity(pos);
			if (getBlockState(pos) != state)
				return true;
			state.onPlace(this, pos, old, moving);
			if (state.getBlock() instanceof net.minecraft.world.level.block.EntityBlock block && getBlockEntity(pos) == null)
				setBlockEntity(block.newBlockEntity(pos, state));
		}
		if ((flags & net.minecraft.world.level.block.Block.UPDATE_NEIGHBORS) != 0)
			blockUpdated(pos, old.getBlock());
		if ((flags & net.minecraft.world.level.block.Block.UPDATE_KNOWN_SHAPE) == 0 && recursionLeft > 0) {
			int neighbourFlags = flags & ~(net.minecraft.world.level.block.Block.UPDATE_NEIGHBORS | net.minecraft.world.level.block.Block.UPDATE_SUPPRESS_DROPS);
			net.minecraft.world.level.block.state.BlockState current = getBlockState(pos);
			for (net.minecraft.core.Direction d : net.minecraft.core.Direction.values()) {
				BlockPos n = pos.relative(d);
				net.minecraft.world.level.block.state.BlockState neighbour = getBlockState(n);
				net.minecraft.world.level.block.state.BlockState updated = neighbour.updateShape(d.getOpposite(), current, this, n, pos);
				net.minecraft.world.level.block.Block.updateOrDestroy(neighbour, updated, this, n, neighbourFlags, recursionLeft - 1);
			}
		}
		return true;
	}

	public boolean setBlockAndUpdate(BlockPos pos, net.minecraft.world.level.block.state.BlockState state) {
		return setBlock(pos, state, 3);
	}

	@Override
	public boolean removeBlock(BlockPos pos, boolean isMoving) {
		return setBlock(pos, getFluidState(pos).createLegacyBlock(), 3 | (isMoving ? 64 : 0));
	}

	@Override
	public boolean destroyBlock(BlockPos pos, boolean dropBlock, Entity entity, int recursionLeft) {
		net.minecraft.world.level.block.state.BlockState state = getBlockState(pos);
		if (state.isAir())
			return false;
		net.minecraft.world.level.material.FluidState fluid = state.getFluidState();
		levelEvent(null, 2001, pos, 0);
		if (dropBlock)
			net.minecraft.world.level.block.Block.dropResources(state, this, pos, getBlockEntity(pos), entity, net.minecraft.world.item.ItemStack.EMPTY);
		return setBlock(pos, fluid.createLegacyBlock(), 3, recursionLeft);
	}

	private final java.util.Map<BlockPos, net.minecraft.world.level.block.entity.BlockEntity> blockEntities = new java.util.HashMap<>();

	@Override
	public net.minecraft.world.level.block.entity.BlockEntity getBlockEntity(BlockPos pos) {
		return blockEntities.get(pos);
	}

	public void setBlockEntity(net.minecraft.world.level.block.entity.BlockEntity blockEntity) {
		blockEntity.setLevel(this);
		blockEntity.clearRemoved();
		blockEntities.put(blockEntity.getBlockPos(), blockEntity);
	}

	public void removeBlockEntity(BlockPos pos) {
		net.minecraft.world.level.block.entity.BlockEntity removed = blockEntities.remove(pos);
		if (removed != null)
			removed.setRemoved();
	}

	/** Tells the six neighbours that the block at pos changed. */
	@Override
	public void blockUpdated(BlockPos pos, net.minecraft.world.level.block.Block block) {
		updateNeighborsAt(pos, block);
	}

	public void updateNeighborsAt(BlockPos pos, net.minecraft.world.level.block.Block block) {
		for (net.minecraft.core.Direction d : net.minecraft.core.Direction.values())
			neighborChanged(pos.relative(d), block, pos);
	}

	public void neighborChanged(BlockPos pos, net.minecraft.world.level.block.Block block, BlockPos fromPos) {
		if (!isClientSide)
			getBlockState(pos).handleNeighborChanged(this, pos, block, fromPos, false);
	}

	@Override
	public net.minecraft.world.ticks.LevelTickAccess<net.minecraft.world.level.block.Block> getBlockTicks() {
		return blockTicks;
	}

	@Override
	public net.minecraft.world.ticks.LevelTickAccess<net.minecraft.world.level.material.Fluid> getFluidTicks() {
		return fluidTicks;
	}

	public GameRules getGameRules() {
		return gameRules;
	}

	/** Runs the block ticks that are due, then the random ticks: each randomly ticking block gets one with chance randomTickSpeed / 4096 a tick. */
	protected void tickBlocks(net.minecraft.server.level.ServerLevel level) {
		for (net.minecraft.world.ticks.LevelTickAccess.ScheduledTick<net.minecraft.world.level.block.Block> t : blockTicks.drainDue()) {
			net.minecraft.world.level.block.state.BlockState state = getBlockState(t.pos());
			if (state.is(t.type()))
				state.tick(level, t.pos(), random);
		}
		fluidTicks.drainDue();
		int speed = getGameRules().getInt(GameRules.RULE_RANDOMTICKING);
		if (speed <= 0)
			return;
		List<BlockPos> positions = new ArrayList<>(blocks.keySet());
		positions.sort(null);
		for (BlockPos pos : positions) {
			net.minecraft.world.level.block.state.BlockState state = getBlockState(pos);
			if (state.isRandomlyTicking() && random.nextInt(4096) < speed)
				state.randomTick(level, pos, random);
		}
	}

	/** After an entity moved: blocks its box is inside get entityInside, the block it stands on gets stepOn. */
	protected void applyBlockContacts(Entity entity) {
		if (entity.isRemoved())
			return;
		AABB box = entity.getBoundingBox();
		for (BlockPos p : BlockPos.betweenClosed(BlockPos.containing(box.minX + 1.0E-7, box.minY + 1.0E-7, box.minZ + 1.0E-7), BlockPos.containing(box.maxX - 1.0E-7, box.maxY - 1.0E-7, box.maxZ - 1.0E-7))) {
			net.minecraft.world.level.block.state.BlockState state = getBlockState(p);
			if (!state.isAir())
				state.entityInside(this, p, entity);
		}
		if (entity.onGround()) {
			BlockPos on = BlockPos.containing(entity.getX(), entity.getY() - 0.2, entity.getZ());
			net.minecraft.world.level.block.state.BlockState state = getBlockState(on);
			if (!state.isAir())
				state.getBlock().stepOn(this, on, state, entity);
		}
	}

	@Override
	public int getSkyDarken() {
		return 0;
	}

	/** SKY: 15 when no block above lets less than all light through, else 0; BLOCK: the brightest emitter less its distance. */
	@Override
	public int getBrightness(LightLayer layer, BlockPos pos) {
		if (layer == LightLayer.SKY) {
			for (BlockPos p : blocks.keySet())
				if (p.getX() == pos.getX() && p.getZ() == pos.getZ() && p.getY() > pos.getY() && !getBlockState(p).propagatesSkylightDown(this, p))
					return 0;
			return 15;
		}
		int light = 0;
		for (java.util.Map.Entry<BlockPos, net.minecraft.world.level.block.state.BlockState> e : blocks.entrySet()) {
			int emission = e.getValue().getLightEmission();
			if (emission > light)
				light = Math.max(light, emission - e.getKey().distManhattan(pos));
		}
		return light;
	}

	/** Records world events (2001 = block broken) so callers can observe them. */
	public void levelEvent(Player player, int type, BlockPos pos, int data) {
		recordEvent(type + "@" + pos);
	}

	/** Records the vibration (event at position) so callers can observe it. */
	public void gameEvent(Entity entity, net.minecraft.core.Holder<net.minecraft.world.level.gameevent.GameEvent> event, BlockPos pos) {
		recordEvent(event.unwrapKey().map(k -> k.location().getPath()).orElse("game_event") + "@" + pos);
	}

	private void recordEvent(String event) {
		if (levelEvents.size() >= 4096)
			levelEvents.remove(0);
		levelEvents.add(event);
	}

	// Client mixins helper: the world spawn, where a compass not bound to a lodestone points.
	private BlockPos sharedSpawnPos = new BlockPos(0, 64, 0);

	public BlockPos getSharedSpawnPos() {
		return sharedSpawnPos;
	}

	// Client mixins helper: tints and rain.
	/** The resolver's tint averaged over the 5 x 5 columns around the position (the biome blend). */
	@Override
	public int getBlockTint(BlockPos pos, ColorResolver colorResolver) {
		int r = 0, g = 0, b = 0, n = 0;
		for (int dx = -2; dx <= 2; dx++)
			for (int dz = -2; dz <= 2; dz++) {
				BlockPos column = pos.offset(dx, 0, dz);
				int color = colorResolver.getColor(getBiome(column).value(), column.getX(), column.getZ());
				r += (color >> 16) & 0xFF;
				g += (color >> 8) & 0xFF;
				b += color & 0xFF;
				n++;
			}
		return (r / n & 0xFF) << 16 | (g / n & 0xFF) << 8 | b / n & 0xFF;
	}

	// ---- chunks, biomes and heights (handlers helper). The level keeps the block states; a chunk is loaded once a
	// player is near it, a block is set in it or it is asked for (getChunk), and the first load of a chunk is its
	// generation: the generator's decoration runs over it, then ChunkEvent.Load is posted with isNewChunk set.

	private java.util.Map<Long, net.minecraft.world.level.chunk.LevelChunk> loadedChunks = new java.util.HashMap<>();
	private java.util.Set<Long> generatedChunks = new java.util.HashSet<>();
	private java.util.Map<Long, net.minecraft.core.Holder<net.minecraft.world.level.biome.Biome>> biomes = new java.util.HashMap<>();

	/** The highest y a block was ever set at (heights are searched from there down). */
	private int highestBlockY = Integer.MIN_VALUE;
	private Level blockSource = this;

	private static long chunkKey(int x, int z) {
		return ((long) x << 32) | (z & 0xFFFFFFFFL);
	}

	/** The loaded chunk at chunk coordinates, loading (and on its first load generating) it if needed. */
	public net.minecraft.world.level.chunk.LevelChunk getChunk(int x, int z) {
		long key = chunkKey(x, z);
		net.minecraft.world.level.chunk.LevelChunk chunk = loadedChunks.get(key);
		if (chunk != null)
			return chunk.getLevel() == this ? chunk : new net.minecraft.world.level.chunk.LevelChunk(this, chunk.getPos());
		chunk = new net.minecraft.world.level.chunk.LevelChunk(this, new ChunkPos(x, z));
		if (isClientSide)
			return chunk;
		boolean newChunk = generatedChunks.add(key);
		loadedChunks.put(key, chunk);
		if (newChunk)
			generateChunk(chunk);
		net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.level.ChunkEvent.Load(chunk, this, newChunk));
		return chunk;
	}

	/** Generation of a new chunk: the stand-in's terrain is the blocks already set there; only decoration runs. */
	protected void generateChunk(net.minecraft.world.level.chunk.LevelChunk chunk) {
	}

	public net.minecraft.world.level.chunk.LevelChunk getChunkAt(BlockPos pos) {
		return getChunk(pos.getX() >> 4, pos.getZ() >> 4);
	}

	public boolean hasChunk(int x, int z) {
		return loadedChunks.containsKey(chunkKey(x, z));
	}

	@Override
	public boolean hasChunkAt(BlockPos pos) {
		return hasChunk(pos.getX() >> 4, pos.getZ() >> 4);
	}

	@Override
	public boolean isLoaded(BlockPos pos) {
		return isInWorldBounds(pos) && hasChunkAt(pos);
	}

	public boolean isInWorldBounds(BlockPos pos) {
		return pos.getY() >= getMinBuildHeight() && pos.getY() < getMaxBuildHeight() && Math.abs(pos.getX()) < 30000000 && Math.abs(pos.getZ()) < 30000000;
	}

	public net.minecraft.world.level.chunk.ChunkSource getChunkSource() {
		return new net.minecraft.world.level.chunk.ChunkSource(this);
	}

	/** Positions of the block entities in the chunk. */
	public java.util.Set<BlockPos> blockEntityPositionsIn(ChunkPos chunk) {
		java.util.Set<BlockPos> found = new java.util.HashSet<>();
		for (BlockPos pos : blockEntities.keySet())
			if (pos.getX() >> 4 == chunk.x && pos.getZ() >> 4 == chunk.z)
				found.add(pos);
		return found;
	}

	/** Whether any block set in the 16-block section (chunk column, section y) matches. */
	public boolean anyBlockInSection(ChunkPos chunk, int sectionY, java.util.function.Predicate<net.minecraft.world.level.block.state.BlockState> predicate) {
		for (java.util.Map.Entry<BlockPos, net.minecraft.world.level.block.state.BlockState> e : blocks.entrySet()) {
			BlockPos pos = e.getKey();
			if (pos.getX() >> 4 == chunk.x && pos.getZ() >> 4 == chunk.z && pos.getY() >> 4 == sectionY && predicate.test(e.getValue()))
				return true;
		}
		return false;
	}

	/** The biome at the position (biomes are kept per 4x4x4 cell, as the game does). */
	public net.minecraft.core.Holder<net.minecraft.world.level.biome.Biome> getBiome(BlockPos pos) {
		return getNoiseBiome(pos.getX() >> 2, pos.getY() >> 2, pos.getZ() >> 2);
	}

	/** The cell's biome as its chunk got it (or /fillbiome set it); a cell no chunk holds yet: the uncached biome. */
	public net.minecraft.core.Holder<net.minecraft.world.level.biome.Biome> getNoiseBiome(int quartX, int quartY, int quartZ) {
		net.minecraft.core.Holder<net.minecraft.world.level.biome.Biome> biome = biomes.get(BlockPos.asLong(quartX, quartY, quartZ));
		return biome != null ? biome : getUncachedNoiseBiome(quartX, quartY, quartZ);
	}

	/** Plains, as a client level answers where it has no chunk; a server level asks its generator's biome source. */
	public net.minecraft.core.Holder<net.minecraft.world.level.biome.Biome> getUncachedNoiseBiome(int quartX, int quartY, int quartZ) {
		return registryAccess().registryOrThrow(Registries.BIOME).getHolderOrThrow(ResourceKey.create(Registries.BIOME, ResourceLocation.withDefaultNamespace("plains")));
	}

	/** While a new chunk gets its biomes: each 4x4x4 cell of its column takes the resolver's biome, unless /fillbiome set one. */
	public void fillBiomesFromNoise(ChunkPos chunk, net.minecraft.world.level.biome.BiomeResolver resolver, net.minecraft.world.level.biome.Climate.Sampler sampler) {
		for (int x = chunk.x << 2; x < (chunk.x + 1) << 2; x++)
			for (int y = getMinBuildHeight() >> 2; y < getMaxBuildHeight() >> 2; y++)
				for (int z = chunk.z << 2; z < (chunk.z + 1) << 2; z++)
					biomes.putIfAbsent(BlockPos.asLong(x, y, z), resolver.getNoiseBiome(x, y, z, sampler));
	}

	/** Host side (as /fillbiome does): sets the biome of every 4x4x4 cell from one corner to the other. */
	public void fillBiome(BlockPos from, BlockPos to, net.minecraft.core.Holder<net.minecraft.world.level.biome.Biome> biome) {
		for (int x = Math.min(from.getX(), to.getX()) >> 2; x <= Math.max(from.getX(), to.getX()) >> 2; x++)
			for (int y = Math.min(from.getY(), to.getY()) >> 2; y <= Math.max(from.getY(), to.getY()) >> 2; y++)
				for (int z = Math.min(from.getZ(), to.getZ()) >> 2; z <= Math.max(from.getZ(), to.getZ()) >> 2; z++)
					biomes.put(BlockPos.asLong(x, y, z), biome);
	}

	/**
	 * One above the highest block of the column that counts for the heightmap: any block for the surface ones,
	 * blocks that stop motion or hold fluid for MOTION_BLOCKING, the same without leaves for MOTION_BLOCKING_NO_LEAVES.
	 */
	public int getHeight(net.minecraft.world.level.levelgen.Heightmap.Types type, int x, int z) {
		BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
		for (int y = Math.min(getMaxBuildHeight() - 1, blockSource.highestBlockY); y >= getMinBuildHeight(); y--) {
			net.minecraft.world.level.block.state.BlockState state = getBlockState(pos.set(x, y, z));
			if (state.isAir())
				continue;
			boolean counts = switch (type) {
				case MOTION_BLOCKING -> state.blocksMotion() || !state.getFluidState().isEmpty();
				case MOTION_BLOCKING_NO_LEAVES -> (state.blocksMotion() || !state.getFluidState().isEmpty()) && !(state.getBlock() instanceof net.minecraft.world.level.block.LeavesBlock);
				default -> true;
			};
			if (counts)
				return y + 1;
		}
		return getMinBuildHeight();
	}

	/** Whether a neighbour gives this position a redstone signal. */
	public boolean hasNeighborSignal(BlockPos pos) {
		for (net.minecraft.core.Direction direction : net.minecraft.core.Direction.values()) {
			BlockPos neighbour = pos.relative(direction);
			if (getBlockState(neighbour).getSignal(this, neighbour, direction) > 0)
				return true;
		}
		return false;
	}

	public void levelEvent(int type, BlockPos pos, int data) {
		levelEvent(null, type, pos, data);
	}

	public BlockPos getHeightmapPos(net.minecraft.world.level.levelgen.Heightmap.Types type, BlockPos pos) {
		return new BlockPos(pos.getX(), getHeight(type, pos.getX(), pos.getZ()), pos.getZ());
	}

	public net.minecraft.world.entity.player.Player getPlayerByUUID(java.util.UUID uuid) {
		for (Entity entity : entities) {
			if (entity instanceof net.minecraft.world.entity.player.Player player && player.getUUID().equals(uuid))
				return player;
		}
		return null;
	}

	/** The nearest player within distance of the entity (any distance when negative), or null. */
	public net.minecraft.world.entity.player.Player getNearestPlayer(Entity entity, double distance) {
		net.minecraft.world.entity.player.Player nearest = null;
		double best = -1.0D;
		for (Entity other : entities) {
			if (!(other instanceof net.minecraft.world.entity.player.Player player) || !player.isAlive() || player.isSpectator())
				continue;
			double d = player.distanceToSqr(entity);
			if ((distance < 0.0D || d < distance * distance) && (best < 0.0D || d < best)) {
				best = d;
				nearest = player;
			}
		}
		return nearest;
	}
}

// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.server.level;

import java.util.List;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level implements net.minecraft.world.level.WorldGenLevel {
	private final MinecraftServer server;

	public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
		super(dimension, false);
		this.server = server;
	}

	public MinecraftServer getServer() {
		return server;
	}

	// ---- chunks (handlers helper): the chunks within CHUNK_RADIUS of each player stay loaded; new chunks are decorated.
	private static final int CHUNK_RADIUS = 2;
	private final net.minecraft.world.level.chunk.ChunkGenerator generator = new net.minecraft.world.level.levelgen.NoiseBasedChunkGenerator(
			net.minecraft.core.Holder.direct(new net.minecraft.world.level.levelgen.NoiseGeneratorSettings(net.minecraft.world.level.levelgen.SurfaceRules.state(net.minecraft.world.level.block.Blocks.STONE.defaultBlockState()))));

	@Override
	public ServerChunkCache getChunkSource() {
		return new ServerChunkCache(this, generator);
	}

	/** This level's dimension type: named as the level, with the level's build heights. */
	public net.minecraft.core.Holder<net.minecraft.world.level.dimension.DimensionType> dimensionTypeRegistration() {
		return new net.minecraft.core.Holder.Reference<>(ResourceKey.create(net.minecraft.core.registries.Registries.DIMENSION_TYPE, dimension().location()),
				new net.minecraft.world.level.dimension.DimensionType(getMinBuildHeight(), getMaxBuildHeight() - getMinBuildHeight()));
	}

	public net.minecraft.world.level.chunk.ChunkGenerator getGenerator() {
		return generator;
	}

	private final net.minecraft.world.entity.raid.Raids raids = new net.minecraft.world.entity.raid.Raids(this);

	public net.minecraft.world.entity.raid.Raids getRaids() {
		return raids;
	}

	/** Loads the chunks around each player, ticks the raids in progress, then ticks the level. */
	@Override
	public void tick() {
		for (ServerPlayer player : players()) {
			int cx = player.blockPosition().getX() >> 4;
			int cz = player.blockPosition().getZ() >> 4;
			for (int dx = -CHUNK_RADIUS; dx <= CHUNK_RADIUS; dx++)
				for (int dz = -CHUNK_RADIUS; dz <= CHUNK_RADIUS; dz++)
					getChunk(cx + dx, cz + dz);
		}
		raids.tick();
		super.tick();
	}

	/** A new chunk's generation: the generator's biome decoration (features) over it. */
	@Override
	protected void generateChunk(net.minecraft.world.level.chunk.LevelChunk chunk) {
		generator.applyBiomeDecoration(this, chunk, new net.minecraft.world.level.StructureManager());
	}

	public List<ServerPlayer> players() {
		return entities.stream().filter(ServerPlayer.class::isInstance).map(ServerPlayer.class::cast).toList();
	}

	// Weather (client helper): what the weather is; the strengths move toward it by 0.01 a tick.
	private boolean raining;
	private boolean thundering;

	public void setWeatherParameters(int clearTime, int weatherTime, boolean isRaining, boolean isThundering) {
		this.raining = isRaining;
		this.thundering = isThundering;
	}

	@Override
	protected void advanceWeatherCycle() {
		setThunderLevel(thunderLevel + (thundering ? 0.01F : -0.01F));
		setRainLevel(rainLevel + (raining ? 0.01F : -0.01F));
	}

	/** Sends the sound to every player within 16 blocks (more for volumes above 1), except the one given. */
	@Override
	public void playSeededSound(net.minecraft.world.entity.player.Player except, double x, double y, double z, net.minecraft.core.Holder<net.minecraft.sounds.SoundEvent> sound, net.minecraft.sounds.SoundSource source, float volume, float pitch, long seed) {
		double range = 16.0 * Math.max(volume, 1.0F);
		for (ServerPlayer player : players())
			if (player != except && player.distanceToSqr(x, y, z) < range * range)
				player.connection.send(new net.minecraft.network.protocol.game.ClientboundSoundPacket(sound, source, x, y, z, volume, pitch, seed));
	}

	/** Sends the entity event to every player here (the client of each handles it on its next tick). */
	@Override
	public void broadcastEntityEvent(net.minecraft.world.entity.Entity entity, byte state) {
		super.broadcastEntityEvent(entity, state);
		net.minecraft.network.protocol.game.ClientboundEntityEventPacket packet = new net.minecraft.network.protocol.game.ClientboundEntityEventPacket(entity, state);
		for (ServerPlayer player : players())
			player.connection.send(packet);
	}

	@Override
	public net.minecraft.world.level.GameRules getGameRules() {
		return server.getGameRules();
	}

	@Override
	public ServerLevel getLevel() {
		return this;
	}

	/** Sends particles to the players; the stand-in records how many were sent. Returns the number sent. */
	public <T extends net.minecraft.core.particles.ParticleOptions> int sendParticles(T type, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
		particlesSent += count;
		return count;
	}

	private int particlesSent;

	public int getParticlesSent() {
		return particlesSent;
	}

	/** The difficulty here: the world's, with no regional increase in the stand-in. */
	public net.minecraft.world.DifficultyInstance getCurrentDifficultyAt(net.minecraft.core.BlockPos pos) {
		return new net.minecraft.world.DifficultyInstance(getDifficulty(), getDifficulty().getId());
	}
}

// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.server.level;

import com.mojang.datafixers.util.Pair;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.biome.Climate;
import net.minecraft.world.level.biome.FixedBiomeSource;
import net.minecraft.world.level.biome.MultiNoiseBiomeSource;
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
	private final net.minecraft.world.level.chunk.ChunkGenerator generator = new net.minecraft.world.level.levelgen.NoiseBasedChunkGenerator(biomeSource(),
			net.minecraft.core.Holder.direct(new net.minecraft.world.level.levelgen.NoiseGeneratorSettings(net.minecraft.world.level.levelgen.SurfaceRules.state(net.minecraft.world.level.block.Blocks.STONE.defaultBlockState()))));

	// ---- biomes (biomes helper): the overworld's generator picks them by climate, as the game's multi-noise source does.
	/** The world's seed: the stand-in's one world always has the same. */
	public long getSeed() {
		return 0L;
	}

	/**
	 * The climate: temperature and humidity are smooth noise over a lattice 512 blocks wide, its values drawn from the
	 * seed; depth is 0 at y 64 (the stand-in's ground) and grows by 1 for each 128 blocks below; the rest is 0.
	 */
	private final Climate.Sampler sampler = (quartX, quartY, quartZ) -> new Climate.TargetPoint(
			climateNoise(1, quartX, quartZ), climateNoise(2, quartX, quartZ), 0L, 0L, Climate.quantizeCoord((64 - quartY * 4) / 128.0F), 0L);

	private long climateNoise(int salt, int quartX, int quartZ) {
		double x = quartX / 128.0, z = quartZ / 128.0;
		int x0 = (int) Math.floor(x), z0 = (int) Math.floor(z);
		double tx = (x - x0) * (x - x0) * (3 - 2 * (x - x0)), tz = (z - z0) * (z - z0) * (3 - 2 * (z - z0));
		double north = latticeValue(salt, x0, z0) + (latticeValue(salt, x0 + 1, z0) - latticeValue(salt, x0, z0)) * tx;
		double south = latticeValue(salt, x0, z0 + 1) + (latticeValue(salt, x0 + 1, z0 + 1) - latticeValue(salt, x0, z0 + 1)) * tx;
		return Climate.quantizeCoord((float) (north + (south - north) * tz));
	}

	private double latticeValue(int salt, int x, int z) {
		return new java.util.Random(getSeed() ^ salt * 0x9E3779B97F4A7C15L ^ x * 341873128712L ^ z * 132897987541L).nextDouble() * 2.0 - 1.0;
	}

	/**
	 * The overworld's biome source: the vanilla biomes the stand-in holds (data/minecraft/worldgen/biome), over temperature
	 * and humidity ranges that cover the climate, at depth 0 (the surface) and 1 (deep below), as the game adds surface biomes.
	 * The nether and the end (whose biomes the stand-in does not hold) have plains everywhere.
	 */
	private BiomeSource biomeSource() {
		Registry<Biome> biomes = registryAccess().registryOrThrow(Registries.BIOME);
		Function<String, Holder<Biome>> biome = name -> biomes.getHolderOrThrow(ResourceKey.create(Registries.BIOME, ResourceLocation.withDefaultNamespace(name)));
		if (dimension() != Level.OVERWORLD)
			return new FixedBiomeSource(biome.apply("plains"));
		List<Pair<Climate.ParameterPoint, Holder<Biome>>> parameters = new ArrayList<>();
		for (float depth : new float[] {0.0F, 1.0F}) {
			parameters.add(surfaceBiome(biome.apply("snowy_plains"), Climate.Parameter.span(-1.0F, -0.45F), Climate.Parameter.span(-1.0F, 1.0F), depth));
			parameters.add(surfaceBiome(biome.apply("plains"), Climate.Parameter.span(-0.45F, 0.2F), Climate.Parameter.span(-1.0F, 1.0F), depth));
			parameters.add(surfaceBiome(biome.apply("desert"), Climate.Parameter.span(0.2F, 1.0F), Climate.Parameter.span(-1.0F, 0.0F), depth));
			parameters.add(surfaceBiome(biome.apply("jungle"), Climate.Parameter.span(0.2F, 1.0F), Climate.Parameter.span(0.0F, 1.0F), depth));
		}
		return MultiNoiseBiomeSource.createFromList(new Climate.ParameterList<>(parameters));
	}

	private static Pair<Climate.ParameterPoint, Holder<Biome>> surfaceBiome(Holder<Biome> biome, Climate.Parameter temperature, Climate.Parameter humidity, float depth) {
		Climate.Parameter any = Climate.Parameter.span(-1.0F, 1.0F);
		return Pair.of(Climate.parameters(temperature, humidity, any, any, Climate.Parameter.point(depth), any, 0.0F), biome);
	}

	/** A cell no chunk holds yet: the generator's biome source at that cell. */
	@Override
	public Holder<Biome> getUncachedNoiseBiome(int quartX, int quartY, int quartZ) {
		return generator.getBiomeSource().getNoiseBiome(quartX, quartY, quartZ, sampler);
	}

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

	/** A new chunk's generation: its biomes from the generator's biome source, then the biome decoration (features). */
	@Override
	protected void generateChunk(net.minecraft.world.level.chunk.LevelChunk chunk) {
		chunk.fillBiomesFromNoise(generator.getBiomeSource(), sampler);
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

	/** The difficulty here: the world's, with no regional increase in the stand-in. */
	public net.minecraft.world.DifficultyInstance getCurrentDifficultyAt(net.minecraft.core.BlockPos pos) {
		return new net.minecraft.world.DifficultyInstance(getDifficulty(), getDifficulty().getId());
	}
}

// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.client.multiplayer;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
	public ClientLevel(ResourceKey<Level> dimension) {
		super(dimension, true);
		net.minecraft.server.level.ServerLevel source = serverLevel();
		if (source != null)
			shareBlockStorage(source);
	}

	/** Makes the particle through the client's particle engine (by the provider registered for its type). */
	@Override
	public void addParticle(net.minecraft.core.particles.ParticleOptions particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
		net.minecraft.client.Minecraft.getInstance().particleEngine.createParticle(particle, x, y, z, xSpeed, ySpeed, zSpeed);
	}

	/** The integrated server's level of this dimension: what the network would keep this copy in step with. */
	public net.minecraft.server.level.ServerLevel serverLevel() {
		net.minecraft.client.Minecraft minecraft = net.minecraft.client.Minecraft.getInstance();
		net.minecraft.server.MinecraftServer server = minecraft == null ? null : minecraft.getSingleplayerServer();
		return server == null ? null : server.getLevel(dimension());
	}

	/** The weather comes from the server (as its game-event packets would bring it). */
	@Override
	protected void advanceWeatherCycle() {
		net.minecraft.server.level.ServerLevel source = serverLevel();
		if (source != null)
			copyWeatherFrom(source);
	}

	/**
	 * The display tick (once a client tick): blocks at random spots around the player, 667 within 16 blocks and 667
	 * within 32 blocks, run their animateTick (drips, leaves, bubbles...).
	 */
	public void animateTick(int posX, int posY, int posZ) {
		for (int i = 0; i < 667; i++) {
			doAnimateTick(posX, posY, posZ, 16);
			doAnimateTick(posX, posY, posZ, 32);
		}
	}

	private void doAnimateTick(int posX, int posY, int posZ, int range) {
		net.minecraft.core.BlockPos pos = new net.minecraft.core.BlockPos(posX + random.nextInt(range) - random.nextInt(range), posY + random.nextInt(range) - random.nextInt(range),
				posZ + random.nextInt(range) - random.nextInt(range));
		net.minecraft.world.level.block.state.BlockState state = getBlockState(pos);
		state.getBlock().animateTick(state, this, pos, random);
	}

	/** The chunks this client holds, as chunk keys: those the server sent. */
	private final java.util.Set<Long> receivedChunks = new java.util.HashSet<>();

	/**
	 * Takes in the chunks the server holds within the view distance of the player, posting ChunkEvent.Load on this
	 * level for each one new here (as the chunk packets do); chunks out of view are dropped.
	 */
	public void receiveChunks(net.minecraft.world.entity.Entity player, int viewDistance) {
		int centerX = player.blockPosition().getX() >> 4;
		int centerZ = player.blockPosition().getZ() >> 4;
		receivedChunks.removeIf(key -> Math.abs((int) (key >> 32) - centerX) > viewDistance || Math.abs(key.intValue() - centerZ) > viewDistance);
		net.minecraft.server.level.ServerLevel source = serverLevel();
		for (int x = centerX - viewDistance; x <= centerX + viewDistance; x++)
			for (int z = centerZ - viewDistance; z <= centerZ + viewDistance; z++)
				if (source != null && source.hasChunk(x, z) && receivedChunks.add((long) x << 32 | (z & 0xFFFFFFFFL)))
					net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.level.ChunkEvent.Load(getChunk(x, z), this, false));
	}

	public Iterable<net.minecraft.world.entity.Entity> entitiesForRendering() {
		return getAllEntities();
	}
}

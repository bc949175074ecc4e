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

	public Iterable<net.minecraft.world.entity.Entity> entitiesForRendering() {
		return getAllEntities();
	}
}

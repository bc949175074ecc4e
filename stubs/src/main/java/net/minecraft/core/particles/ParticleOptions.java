// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.core.particles;

/** What a particle is made from: its type and the values that type carries. */
public interface ParticleOptions {
	ParticleType<?> getType();
}

// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;

/**
 * The client's particles: the provider registered for each type makes a particle for each spawn, and tick() ticks
 * every live particle and drops the removed ones. A type without a provider makes no particle.
 */
public class ParticleEngine {
	private final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();
	private final List<Particle> particles = new ArrayList<>();
	protected ClientLevel level;

	public void setLevel(ClientLevel level) {
		this.level = level;
		particles.clear();
	}

	/** The sprite set of each type registered with one: filled from its description when the resources load. */
	private final Map<ParticleType<?>, List<TextureAtlasSprite>> spriteSets = new HashMap<>();

	public ParticleEngine() {
		register(net.minecraft.core.particles.ParticleTypes.BUBBLE, BubbleParticle.Provider::new);
	}

	/** Registers a provider made from the sprite set of the type (the sprites its description names). */
	public <T extends ParticleOptions> void register(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
		List<TextureAtlasSprite> sprites = new ArrayList<>();
		spriteSets.put(type, sprites);
		providers.put(type, registration.create(new SpriteSet() {
			@Override
			public TextureAtlasSprite get(int age, int lifetime) {
				return sprites.get(age * (sprites.size() - 1) / lifetime);
			}

			@Override
			public TextureAtlasSprite get(RandomSource random) {
				return sprites.get(random.nextInt(sprites.size()));
			}
		}));
	}

	/**
	 * Reads the description particles/<id>.json of each type with a sprite set: its "textures" are the sprites.
	 * A type without one fails, as the game's resource loading does.
	 */
	public void reload(net.minecraft.server.packs.resources.ResourceManager resources) {
		spriteSets.forEach((type, sprites) -> {
			ResourceLocation id = BuiltInRegistries.PARTICLE_TYPE.getKey(type);
			net.minecraft.server.packs.resources.Resource description = resources.getResource(ResourceLocation.fromNamespaceAndPath(id.getNamespace(), "particles/" + id.getPath() + ".json"))
					.orElseThrow(() -> new IllegalStateException("Missing texture list for particle " + id));
			sprites.clear();
			for (com.google.gson.JsonElement texture : com.google.gson.JsonParser.parseReader(description.openAsReader()).getAsJsonObject().getAsJsonArray("textures"))
				sprites.add(new TextureAtlasSprite(ResourceLocation.parse(texture.getAsString())));
		});
	}

	/** Makes the particle through the provider of its type and adds it; null when the type has no provider. */
	public Particle createParticle(ParticleOptions options, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
		Particle particle = makeParticle(options, x, y, z, xSpeed, ySpeed, zSpeed);
		if (particle != null)
			add(particle);
		return particle;
	}

	@SuppressWarnings("unchecked")
	private <T extends ParticleOptions> Particle makeParticle(T options, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
		ParticleProvider<T> provider = (ParticleProvider<T>) providers.get(options.getType());
		return provider == null || level == null ? null : provider.createParticle(options, level, x, y, z, xSpeed, ySpeed, zSpeed);
	}

	public void add(Particle particle) {
		particles.add(particle);
	}

	public void tick() {
		for (Particle particle : List.copyOf(particles))
			particle.tick();
		particles.removeIf(particle -> !particle.isAlive());
	}

	/** The live particles, in the order they were added. */
	public List<Particle> getParticles() {
		return List.copyOf(particles);
	}

	@FunctionalInterface
	public interface SpriteParticleRegistration<T extends ParticleOptions> {
		ParticleProvider<T> create(SpriteSet sprites);
	}
}

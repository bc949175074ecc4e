// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.core.particles;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;

/** The vanilla particle types the mod names, registered under their vanilla ids. */
public class ParticleTypes {
	/**
	 * This anonymous type and the one for DUST carry no codecs, whereas the game's BLOCK and DUST
	 * types supply codecs for their options.
	 */
	public static final ParticleType<BlockParticleOption> BLOCK = Registry.register(BuiltInRegistries.PARTICLE_TYPE, "block", new ParticleType<BlockParticleOption>(false) {
	});
	public static final SimpleParticleType BUBBLE = register("bubble", false);
	public static final SimpleParticleType BUBBLE_COLUMN_UP = register("bubble_column_up", false);
	public static final SimpleParticleType BUBBLE_POP = register("bubble_pop", false);
	public static final SimpleParticleType CAMPFIRE_COSY_SMOKE = register("campfire_cosy_smoke", true);
	public static final SimpleParticleType CLOUD = register("cloud", false);
	public static final SimpleParticleType DRAGON_BREATH = register("dragon_breath", false);
	public static final ParticleType<DustParticleOptions> DUST = Registry.register(BuiltInRegistries.PARTICLE_TYPE, "dust", new ParticleType<DustParticleOptions>(false) {
	});
	public static final SimpleParticleType END_ROD = register("end_rod", false);
	public static final SimpleParticleType FLAME = register("flame", false);
	public static final SimpleParticleType HAPPY_VILLAGER = register("happy_villager", false);
	public static final SimpleParticleType HEART = register("heart", false);
	public static final SimpleParticleType ITEM_SNOWBALL = register("item_snowball", false);
	public static final SimpleParticleType LARGE_SMOKE = register("large_smoke", false);
	public static final SimpleParticleType POOF = register("poof", false);
	public static final SimpleParticleType PORTAL = register("portal", false);
	public static final SimpleParticleType REVERSE_PORTAL = register("reverse_portal", false);
	public static final SimpleParticleType SCULK_SOUL = register("sculk_soul", false);
	public static final SimpleParticleType SMOKE = register("smoke", false);
	public static final SimpleParticleType SNOWFLAKE = register("snowflake", false);
	public static final SimpleParticleType SONIC_BOOM = register("sonic_boom", true);
	public static final SimpleParticleType SOUL = register("soul", false);
	public static final SimpleParticleType SPLASH = register("splash", false);
	public static final SimpleParticleType SQUID_INK = register("squid_ink", true);

	private static SimpleParticleType register(String name, boolean overrideLimiter) {
		return Registry.register(BuiltInRegistries.PARTICLE_TYPE, name, new SimpleParticleType(overrideLimiter));
	}
}

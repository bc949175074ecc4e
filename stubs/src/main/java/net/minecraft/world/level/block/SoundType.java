// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

/** The sounds a block makes, with volume and pitch. */
public class SoundType {
	public static final SoundType WOOD = of("wood");
	public static final SoundType GRAVEL = of("gravel");
	public static final SoundType GRASS = of("grass");
	public static final SoundType STONE = of("stone");
	public static final SoundType METAL = of("metal");
	public static final SoundType GLASS = of("glass");
	public static final SoundType WOOL = of("wool");
	public static final SoundType SAND = of("sand");
	public static final SoundType SNOW = of("snow");
	public static final SoundType CROP = of("crop");
	public static final SoundType VINE = of("vine");
	public static final SoundType LANTERN = of("lantern");
	public static final SoundType NETHER_ORE = of("nether_ore");
	public static final SoundType NETHERITE_BLOCK = of("netherite_block");
	public static final SoundType AMETHYST = of("amethyst");
	public static final SoundType CAVE_VINES = of("cave_vines");
	public static final SoundType AZALEA_LEAVES = of("azalea_leaves");
	public static final SoundType CHERRY_LEAVES = of("cherry_leaves");
	public static final SoundType DEEPSLATE = of("deepslate");
	public static final SoundType DEEPSLATE_BRICKS = of("deepslate_bricks");
	public static final SoundType SCULK = of("sculk");
	public static final SoundType FROGSPAWN = of("frogspawn");
	public static final SoundType POWDER_SNOW = of("powder_snow");

	private final float volume;
	private final float pitch;
	private final SoundEvent breakSound;
	private final SoundEvent stepSound;
	private final SoundEvent placeSound;
	private final SoundEvent hitSound;
	private final SoundEvent fallSound;

	public SoundType(float volume, float pitch, SoundEvent breakSound, SoundEvent stepSound, SoundEvent placeSound, SoundEvent hitSound, SoundEvent fallSound) {
		this.volume = volume;
		this.pitch = pitch;
		this.breakSound = breakSound;
		this.stepSound = stepSound;
		this.placeSound = placeSound;
		this.hitSound = hitSound;
		this.fallSound = fallSound;
	}

	private static SoundType of(String name) {
		// Every type here gets volume and pitch 1 and "block.<name>.<what>" ids. In the game,
		// METAL has pitch 1.5, and CROP pairs its break sound with the grass step, hit and fall
		// sounds and a crop-planting place sound.
		return new SoundType(1.0F, 1.0F, event(name, "break"), event(name, "step"), event(name, "place"), event(name, "hit"), event(name, "fall"));
	}

	private static SoundEvent event(String name, String what) {
		return SoundEvent.createVariableRangeEvent(ResourceLocation.withDefaultNamespace("block." + name + "." + what));
	}

	public float getVolume() {
		return volume;
	}

	public float getPitch() {
		return pitch;
	}

	public SoundEvent getBreakSound() {
		return breakSound;
	}

	public SoundEvent getPlaceSound() {
		return placeSound;
	}
}

package net.mcreator.alexiosmod.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Each entry uses the same string as its registry name and its location path. Change both
 * together, since the sound is looked up by that location.
 */
public class AlexiosmodModSounds {
	/**
	 * Entries exist only once REGISTRY is attached to the mod event bus.
	 */
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "alexiosmod");
	public static final RegistryObject<SoundEvent> GUITAR_CHORDS = REGISTRY.register("guitar_chords",
			() -> SoundEvent.m_262824_(ResourceLocation.fromNamespaceAndPath("alexiosmod", "guitar_chords")));
	public static final RegistryObject<SoundEvent> ART_OF_GUITAR = REGISTRY.register("art_of_guitar",
			() -> SoundEvent.m_262824_(ResourceLocation.fromNamespaceAndPath("alexiosmod", "art_of_guitar")));
	public static final RegistryObject<SoundEvent> BONGO_BUSK = REGISTRY.register("bongo_busk",
			() -> SoundEvent.m_262824_(ResourceLocation.fromNamespaceAndPath("alexiosmod", "bongo_busk")));
	public static final RegistryObject<SoundEvent> DOOR_SMASH = REGISTRY.register("door_smash",
			() -> SoundEvent.m_262824_(ResourceLocation.fromNamespaceAndPath("alexiosmod", "door_smash")));
	public static final RegistryObject<SoundEvent> BONK = REGISTRY.register("bonk", () -> SoundEvent.m_262824_(ResourceLocation.fromNamespaceAndPath("alexiosmod", "bonk")));
	public static final RegistryObject<SoundEvent> GAVIN_HORN = REGISTRY.register("gavin_horn",
			() -> SoundEvent.m_262824_(ResourceLocation.fromNamespaceAndPath("alexiosmod", "gavin_horn")));
}

/*
 * Declares ten sound events in the alexiosmod namespace through a deferred register. Each holder's
 * sound exists only after registration runs, so other code must call get() when the sound is used,
 * not while its own class is being initialised.
 */
package net.mcreator.alexiosmod.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.minecraft.core.registries.Registries;
import net.neoforged.neoforge.registries.DeferredHolder;

public class AlexiosmodModSounds {
	/**
	 * The register's namespace and each ResourceLocation namespace are both alexiosmod, and each
	 * path repeats the registry name, so every event's id equals its registry id. The client
	 * resolves that id through an entry of the same name in the mod's sounds.json.
	 */
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(Registries.SOUND_EVENT, "alexiosmod");
	/**
	 * Variable-range events have no fixed hearing radius. It is 16 blocks at volume 1 or lower and
	 * grows with louder playback, so a sound played at volume 4 carries 64 blocks.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> GUITAR_CHORDS = REGISTRY.register("guitar_chords",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("alexiosmod", "guitar_chords")));
	public static final DeferredHolder<SoundEvent, SoundEvent> ART_OF_GUITAR = REGISTRY.register("art_of_guitar",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("alexiosmod", "art_of_guitar")));
	public static final DeferredHolder<SoundEvent, SoundEvent> BONGO_BUSK = REGISTRY.register("bongo_busk",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("alexiosmod", "bongo_busk")));
	public static final DeferredHolder<SoundEvent, SoundEvent> DOOR_SMASH = REGISTRY.register("door_smash",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("alexiosmod", "door_smash")));
	public static final DeferredHolder<SoundEvent, SoundEvent> BONK = REGISTRY.register("bonk", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("alexiosmod", "bonk")));
	public static final DeferredHolder<SoundEvent, SoundEvent> GAVIN_HORN = REGISTRY.register("gavin_horn",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("alexiosmod", "gavin_horn")));
	public static final DeferredHolder<SoundEvent, SoundEvent> PENGUIN_IDLE = REGISTRY.register("penguin_idle",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("alexiosmod", "penguin_idle")));
	public static final DeferredHolder<SoundEvent, SoundEvent> PENGUIN_HURT = REGISTRY.register("penguin_hurt",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("alexiosmod", "penguin_hurt")));
	public static final DeferredHolder<SoundEvent, SoundEvent> PENGUIN_DEATH = REGISTRY.register("penguin_death",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("alexiosmod", "penguin_death")));
	public static final DeferredHolder<SoundEvent, SoundEvent> TEARS = REGISTRY.register("tears",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("alexiosmod", "tears")));
}

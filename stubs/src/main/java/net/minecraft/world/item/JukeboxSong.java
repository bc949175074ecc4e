// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.item;

import net.minecraft.core.Holder;
import net.minecraft.sounds.SoundEvent;

/** A song a jukebox plays: its sound and its length. */
public record JukeboxSong(Holder<SoundEvent> soundEvent, float lengthInSeconds, int comparatorOutput) {
	/** A data/<ns>/jukebox_song/<id>.json file: the registered sound it names, its length and comparator output. */
	public static JukeboxSong fromJson(com.google.gson.JsonObject json) {
		net.minecraft.resources.ResourceLocation sound = net.minecraft.resources.ResourceLocation.parse(json.get("sound_event").getAsString());
		Holder<SoundEvent> soundEvent = net.minecraft.core.registries.BuiltInRegistries.SOUND_EVENT.getHolder(sound).<Holder<SoundEvent>>map(h -> h).orElseThrow(() -> new IllegalStateException("Unknown sound event " + sound));
		return new JukeboxSong(soundEvent, json.get("length_in_seconds").getAsFloat(), json.get("comparator_output").getAsInt());
	}
}

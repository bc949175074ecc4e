// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceKey;

/** The data component of a music disc: the key of the song it plays. */
public record JukeboxPlayable(ResourceKey<JukeboxSong> song) {
}

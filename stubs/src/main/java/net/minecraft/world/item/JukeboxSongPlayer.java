// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

/** What a jukebox is playing, and for how long: a song stops once its length has passed. */
public class JukeboxSongPlayer {
	private final BlockPos blockPos;
	private Holder<JukeboxSong> song;
	private long ticksSinceSongStarted;

	public JukeboxSongPlayer(BlockPos blockPos) {
		this.blockPos = blockPos;
	}

	public boolean isPlaying() {
		return song != null;
	}

	public Holder<JukeboxSong> getSong() {
		return song;
	}

	public void play(LevelAccessor level, Holder<JukeboxSong> song) {
		this.song = song;
		this.ticksSinceSongStarted = 0L;
	}

	public void stop(LevelAccessor level, BlockState state) {
		this.song = null;
		this.ticksSinceSongStarted = 0L;
	}

	public void tick(LevelAccessor level, BlockState state) {
		if (song == null)
			return;
		if (++ticksSinceSongStarted >= (long) (song.value().lengthInSeconds() * 20.0F))
			stop(level, state);
	}
}

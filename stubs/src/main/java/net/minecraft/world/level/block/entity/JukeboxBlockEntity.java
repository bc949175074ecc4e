// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.JukeboxPlayable;
import net.minecraft.world.item.JukeboxSong;
import net.minecraft.world.item.JukeboxSongPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/** A jukebox's record and the song it plays; a disc put in starts playing. */
public class JukeboxBlockEntity extends BlockEntity {
	private ItemStack item = ItemStack.EMPTY;
	private final JukeboxSongPlayer jukeboxSongPlayer;

	public JukeboxBlockEntity(BlockPos pos, BlockState state) {
		super(pos, state);
		this.jukeboxSongPlayer = new JukeboxSongPlayer(pos);
	}

	public JukeboxSongPlayer getSongPlayer() {
		return jukeboxSongPlayer;
	}

	public ItemStack getTheItem() {
		return item;
	}

	/** Puts the record in (or takes it out with EMPTY); a disc starts playing at once. */
	public void setTheItem(ItemStack stack) {
		this.item = stack;
		this.setChanged();
		if (this.level != null && !this.level.isClientSide) {
			if (stack.isEmpty())
				this.jukeboxSongPlayer.stop(this.level, this.getBlockState());
			else
				this.tryForcePlaySong();
		}
	}

	public void tryForcePlaySong() {
		JukeboxPlayable playable = this.item.get(DataComponents.JUKEBOX_PLAYABLE);
		if (playable == null || this.level == null)
			return;
		this.level.registryAccess().registry(Registries.JUKEBOX_SONG).flatMap(registry -> registry.getHolder(playable.song())).ifPresent(song -> this.jukeboxSongPlayer.play(this.level, song));
	}

	/** Drops the record on top of the jukebox and empties it. */
	public void popOutTheItem() {
		if (this.level == null || this.level.isClientSide || this.item.isEmpty())
			return;
		ItemStack out = this.item.copy();
		this.setTheItem(ItemStack.EMPTY);
		BlockPos pos = this.getBlockPos();
		this.level.addFreshEntity(new ItemEntity(this.level, pos.getX() + 0.5D, pos.getY() + 1.2D, pos.getZ() + 0.5D, out));
	}

	public int getComparatorOutput() {
		Holder<JukeboxSong> song = this.jukeboxSongPlayer.getSong();
		return song == null ? 0 : song.value().comparatorOutput();
	}

	public static void tick(Level level, BlockPos pos, BlockState state, JukeboxBlockEntity jukebox) {
		jukebox.jukeboxSongPlayer.tick(level, state);
	}
}

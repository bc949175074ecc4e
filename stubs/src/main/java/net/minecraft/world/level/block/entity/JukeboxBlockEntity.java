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

/** A jukebox's record and the song it plays; a disc put in (by hand or by a hopper: its one slot) starts playing. */
public class JukeboxBlockEntity extends BlockEntity implements net.minecraft.world.Container {
	private ItemStack item = ItemStack.EMPTY;
	private final JukeboxSongPlayer jukeboxSongPlayer;

	public JukeboxBlockEntity(BlockPos pos, BlockState state) {
		super(BlockEntityType.JUKEBOX, pos, state);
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
		if (this.level != null && this.level.getBlockState(this.worldPosition).getBlock() instanceof net.minecraft.world.level.block.JukeboxBlock) {
			// The block's state tells whether a record is in (and so whether the jukebox ticks).
			BlockState state = this.level.getBlockState(this.worldPosition).setValue(net.minecraft.world.level.block.JukeboxBlock.HAS_RECORD, !stack.isEmpty());
			this.level.setBlock(this.worldPosition, state, 2);
			this.setBlockState(state);
		}
		if (this.level != null && !this.level.isClientSide) {
			if (stack.isEmpty())
				this.jukeboxSongPlayer.stop(this.level, this.getBlockState());
			else
				this.tryForcePlaySong();
		}
	}

	@Override
	public int getContainerSize() {
		return 1;
	}

	@Override
	public ItemStack getItem(int slot) {
		return slot == 0 ? item : ItemStack.EMPTY;
	}

	@Override
	public void setItem(int slot, ItemStack stack) {
		if (slot == 0)
			setTheItem(stack);
	}

	@Override
	public ItemStack removeItem(int slot, int count) {
		ItemStack taken = getItem(slot);
		if (!taken.isEmpty())
			setTheItem(ItemStack.EMPTY);
		return taken;
	}

	@Override
	public int getMaxStackSize() {
		return 1;
	}

	/** Only a disc goes in, and only into an empty jukebox. */
	@Override
	public boolean canPlaceItem(int slot, ItemStack stack) {
		return stack.has(DataComponents.JUKEBOX_PLAYABLE) && getItem(slot).isEmpty();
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

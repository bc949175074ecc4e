package net.mcreator.alexiosmod.mixin;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.entity.JukeboxBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.ChestType;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Adds a chest-fed playlist to the jukebox. A single chest directly above supplies discs in slot
 * order, and finished discs go back to the end of the chest.
 */
@Mixin(JukeboxBlockEntity.class)
public abstract class JukeboxMixin {

	/**
	 * These fields start false, so a jukebox that is already powered when its block entity is
	 * created sees a rising edge on its first tick.
	 */
	@Unique private boolean alexiosmod$previousPower = false;
	@Unique private boolean alexiosmod$playlistActive = false;
	/**
	 * True once the current song has been seen by this code, so the manual-start pickup below
	 * fires only once per song.
	 */
	@Unique private boolean alexiosmod$managedSong = false;

	@Unique
	private static boolean alexiosmod$isDisc(ItemStack stack) {
		return !stack.isEmpty() && stack.has(DataComponents.JUKEBOX_PLAYABLE);
	}

	@Unique
	private static ChestBlockEntity alexiosmod$getChest(Level level, BlockPos pos) {
		BlockPos chestPos = pos.above();
		BlockState above = level.getBlockState(chestPos);
		// Double chests are ignored, so only the 27 slots of one chest block form the playlist.
		if (!(above.getBlock() instanceof ChestBlock)) return null;
		if (above.getValue(ChestBlock.TYPE) != ChestType.SINGLE) return null;

		BlockEntity be = level.getBlockEntity(chestPos);
		return be instanceof ChestBlockEntity cbe ? cbe : null;
	}

	@Inject(method = "tick", at = @At("TAIL"))
	private static void alexiosmod$tick(Level level,
			BlockPos pos,
			BlockState state,
			JukeboxBlockEntity jukebox,
			CallbackInfo ci) {
		// Playlist state and chest edits happen on the server only.
		if (level.isClientSide()) return;

		JukeboxMixin mixin = (JukeboxMixin) (Object) jukebox;
		ChestBlockEntity chest = alexiosmod$getChest(level, pos);

		boolean poweredNow = level.hasNeighborSignal(pos);
		boolean rising = poweredNow && !mixin.alexiosmod$previousPower;
		boolean falling = !poweredNow && mixin.alexiosmod$previousPower;
		// Stored before any branch returns, so every tick records power and each edge fires
		// exactly once.
		mixin.alexiosmod$previousPower = poweredNow;

		boolean songActive = jukebox.getSongPlayer().isPlaying();
		ItemStack currentItem = jukebox.getTheItem();

		// ── Redstone OFF: return disc to chest, stop playlist ──────────────
		if (falling) {
			if (songActive) jukebox.getSongPlayer().stop(level, state);
			mixin.alexiosmod$playlistActive = false;
			mixin.alexiosmod$managedSong = false;
			if (chest != null && alexiosmod$isDisc(currentItem)) {
				// A copy is passed because returnToChest empties the jukebox slot.
				alexiosmod$returnToChest(chest, jukebox, currentItem.copy());
			}
			return;
		}

		// ── Pick up manually started vanilla songs ─────────────────────────
		// When a player inserts a disc by hand and it starts playing, activate
		// playlist mode so songs will advance from the chest after the disc ends.
		if (songActive && !mixin.alexiosmod$managedSong) {
			if (chest != null) mixin.alexiosmod$playlistActive = true;
			mixin.alexiosmod$managedSong = true;
		}

		// ── Redstone rising edge ───────────────────────────────────────────
		if (rising) {
			if (chest != null) {
				mixin.alexiosmod$playlistActive = true;
				if (currentItem.isEmpty()) {
					alexiosmod$playNext(chest, jukebox);
				} else if (!songActive) {
					// Disc already loaded (e.g. inserted manually) — just play it
					jukebox.tryForcePlaySong();
				}
				// If a song is already playing via a manual vanilla start, leave
				// it alone and let playlist mode take over when it ends
			} else {
				// No chest: just start playback, no playlist
				if (!currentItem.isEmpty() && !songActive) {
					jukebox.tryForcePlaySong();
				}
			}
			// Taken from the song player after the calls above, because loading or forcing a disc
			// may fail to start playback.
			mixin.alexiosmod$managedSong = jukebox.getSongPlayer().isPlaying();
			return;
		}

		// ── No redstone edge: keep the playlist advancing ──────────────────
		if (chest == null) {
			mixin.alexiosmod$playlistActive = false;
			if (!songActive) mixin.alexiosmod$managedSong = false;
			return;
		}

		// Without an active playlist, a finished disc stays in the jukebox.
		if (!mixin.alexiosmod$playlistActive) return;

		if (songActive) {
			mixin.alexiosmod$managedSong = true;
			return;
		}

		// Playback has ended while the playlist is active: put the finished disc
		// back into the chest (stopping the playlist if it is full) and load the next one.
		if (alexiosmod$isDisc(currentItem)) {
			// A full chest ends the playlist and leaves the disc in the jukebox.
			if (!alexiosmod$returnToChest(chest, jukebox, currentItem.copy())) {
				mixin.alexiosmod$playlistActive = false;
				mixin.alexiosmod$managedSong = false;
				return;
			}
		}

		mixin.alexiosmod$managedSong = false;
		alexiosmod$playNext(chest, jukebox);
		if (jukebox.getSongPlayer().isPlaying()) {
			mixin.alexiosmod$managedSong = true;
		}
	}

	@Unique
	private static boolean alexiosmod$returnToChest(ChestBlockEntity chest, JukeboxBlockEntity jukebox, ItemStack disc) {
		// An empty disc counts as returned, so the caller still moves on to the next disc.
		if (disc.isEmpty()) return true;

		List<ItemStack> contents = new ArrayList<>();
		for (int i = 0; i < chest.getContainerSize(); i++) {
			ItemStack stack = chest.getItem(i);
			if (!stack.isEmpty()) contents.add(stack.copy());
		}

		// Full means every slot holds a stack. For example, 27 occupied slots in 27 refuses the
		// disc.
		if (contents.size() >= chest.getContainerSize()) return false;

		// Appending after compacting gives round-robin order. Chest [A, B, C] loses A to playNext,
		// becomes [B, C], and then gets [B, C, A] back.
		contents.add(disc);
		for (int i = 0; i < chest.getContainerSize(); i++) chest.setItem(i, ItemStack.EMPTY);
		for (int i = 0; i < contents.size(); i++) chest.setItem(i, contents.get(i));
		chest.setChanged();
		jukebox.setTheItem(ItemStack.EMPTY);
		return true;
	}

	@Unique
	private static void alexiosmod$playNext(ChestBlockEntity chest, JukeboxBlockEntity jukebox) {
		// Does nothing while a disc is loaded, so a loaded disc is never overwritten.
		if (!jukebox.getTheItem().isEmpty()) return;

		for (int i = 0; i < chest.getContainerSize(); i++) {
			ItemStack stack = chest.getItem(i);
			if (!alexiosmod$isDisc(stack)) continue;

			ItemStack next = chest.removeItem(i, 1);
			if (next.isEmpty()) continue;

			// Closes the gap left by the removed disc, so the next pick again comes from the first
			// disc slot.
			alexiosmod$shiftChest(chest);
			chest.setChanged();
			jukebox.setTheItem(next);
			return;
		}
	}

	@Unique
	private static void alexiosmod$shiftChest(ChestBlockEntity chest) {
		// Copies every non-empty stack in slot order, clears all slots, and then writes the copies
		// back from slot 0. This packs the contents with no gaps.
		List<ItemStack> contents = new ArrayList<>();
		for (int i = 0; i < chest.getContainerSize(); i++) {
			ItemStack stack = chest.getItem(i);
			if (!stack.isEmpty()) contents.add(stack.copy());
		}
		for (int i = 0; i < chest.getContainerSize(); i++) chest.setItem(i, ItemStack.EMPTY);
		for (int i = 0; i < contents.size(); i++) chest.setItem(i, contents.get(i));
		chest.setChanged();
	}
}

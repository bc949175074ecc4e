// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.JukeboxBlock;
import net.minecraft.world.level.block.entity.JukeboxBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/** The data component of a music disc: the key of the song it plays. */
public record JukeboxPlayable(ResourceKey<JukeboxSong> song) {
	/** A disc used on an empty jukebox: one of the stack goes in (and plays). */
	public static ItemInteractionResult tryInsertIntoJukebox(Level level, BlockPos pos, ItemStack stack, Player player) {
		BlockState state = level.getBlockState(pos);
		if (!stack.has(DataComponents.JUKEBOX_PLAYABLE) || !(state.getBlock() instanceof JukeboxBlock) || state.getValue(JukeboxBlock.HAS_RECORD))
			return ItemInteractionResult.SKIP_DEFAULT_BLOCK_INTERACTION;
		if (!level.isClientSide) {
			ItemStack disc = stack.copyWithCount(1);
			stack.consume(1, player);
			if (level.getBlockEntity(pos) instanceof JukeboxBlockEntity jukebox) {
				jukebox.setTheItem(disc);
				level.gameEvent(player, net.minecraft.world.level.gameevent.GameEvent.BLOCK_CHANGE, pos);
			}
		}
		return ItemInteractionResult.sidedSuccess(level.isClientSide);
	}
}

/*
 * Runs on the server after each jukebox tick and turns a hopper feed into a playlist. When a
 * hopper points into the jukebox, and the jukebox holds a disc that has stopped playing, the disc
 * is popped out. This empties the slot so the hopper can insert its next disc.
 */
package net.mcreator.alexiosmod.mixin;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.JukeboxSongPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.HopperBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.HopperBlockEntity;
import net.minecraft.world.level.block.entity.JukeboxBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(JukeboxBlockEntity.class)
public abstract class PlaylistsMixin {

    @Inject(method = "tick", at = @At("TAIL"))
    private static void alexiosmod$playNextDisc(Level level, BlockPos pos, BlockState state, JukeboxBlockEntity jukebox, CallbackInfo ci) {
        if (level.isClientSide()) {
            return;
        }
        boolean hasFeedingHopper = false;
        // Checks all six neighbours. A hopper counts only if its FACING output points back at this
        // jukebox, so a hopper that just sits beside it does not trigger ejection.
        for (Direction direction : Direction.values()) {
            BlockPos hopperPos = pos.relative(direction);
            net.minecraft.world.level.block.entity.BlockEntity blockEntity = level.getBlockEntity(hopperPos);
            if (blockEntity instanceof HopperBlockEntity) {
                BlockState hopperState = level.getBlockState(hopperPos);
                // Confirms the block is a hopper before reading FACING, since reading a property a
                // state lacks would throw.
                if (hopperState.getBlock() instanceof HopperBlock) {
                    Direction facing = hopperState.getValue(HopperBlock.FACING);
                    if (hopperPos.relative(facing).equals(pos)) {
                        hasFeedingHopper = true;
                        break;
                    }
                }
            }
        }
        if (!hasFeedingHopper) {
            return;
        }
        // An empty jukebox is left alone so the feeding hopper can fill it.
        if (jukebox.getTheItem().isEmpty()) {
            return;
        }
        JukeboxSongPlayer player = jukebox.getSongPlayer();
        // A disc still playing stays in; ejection happens only on the first tick after the song
        // player stops.
        if (player.isPlaying()) {
            return;
        }
        // Eject the finished disc so the feeding hopper can insert the next one
        jukebox.popOutTheItem();
    }
}

/*
 * Each hook cancels its jukebox method at HEAD with a fixed result. The block reports itself as a
 * signal source but gives strength 0 on every side, and comparators find no analog output and read
 * 0. The jukebox therefore emits no redstone power at all.
 */
package net.mcreator.alexiosmod.mixin;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.JukeboxBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(JukeboxBlock.class)
public abstract class NoMoreRedstoneMixin {

    @Inject(method = "isSignalSource", at = @At("HEAD"), cancellable = true)
    private void alexiosmod$allowRedstone(BlockState state, CallbackInfoReturnable<Boolean> cir) {
        // Reporting true lets neighbouring redstone logic treat the jukebox as a power component,
        // while getSignal below keeps its actual strength at 0.
        cir.setReturnValue(true);
    }

    @Inject(method = "getSignal", at = @At("HEAD"), cancellable = true)
    private void alexiosmod$disableRedstoneOutput(BlockState state, BlockGetter level, BlockPos pos, Direction direction, CallbackInfoReturnable<Integer> cir) {
        cir.setReturnValue(0);
    }

    @Inject(method = "hasAnalogOutputSignal", at = @At("HEAD"), cancellable = true)
    private void alexiosmod$disableComparator(BlockState state, CallbackInfoReturnable<Boolean> cir) {
        // With false, comparators treat the jukebox as having no analog output; the zero reading
        // below covers any direct call.
        cir.setReturnValue(false);
    }

    @Inject(method = "getAnalogOutputSignal", at = @At("HEAD"), cancellable = true)
    private void alexiosmod$zeroComparator(BlockState state, Level level, BlockPos pos, CallbackInfoReturnable<Integer> cir) {
        cir.setReturnValue(0);
    }
}

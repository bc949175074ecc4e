/*
 * After vanilla averages the water color around a position, passes that color and the position to
 * SulfurWaterTint.waterTint and returns its result, so every water color lookup through this
 * method can be recolored.
 */
package net.mcreator.alexiosmod.mixin;

import net.mcreator.alexiosmod.SulfurWaterTint;
import net.minecraft.client.renderer.BiomeColors;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockAndTintGetter;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(BiomeColors.class)
public abstract class OutsideTintMixin {

    /**
     * Injecting at RETURN means cir.getReturnValue holds the vanilla average when it is handed on.
     */
    @Inject(method = "getAverageWaterColor", at = @At("RETURN"), cancellable = true)
    private static void alexiosmod$waterTint(BlockAndTintGetter world, BlockPos pos, CallbackInfoReturnable<Integer> cir) {
        cir.setReturnValue(SulfurWaterTint.waterTint(pos, cir.getReturnValue()));
    }
}

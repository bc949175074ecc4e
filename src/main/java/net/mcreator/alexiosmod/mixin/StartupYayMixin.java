/*
 * Cancels SplashManager.getSplash at its head and returns a fixed "Read Voyagers" splash, so the
 * normal random splash choice never runs.
 */
package net.mcreator.alexiosmod.mixin;

import net.minecraft.client.gui.components.SplashRenderer;
import net.minecraft.client.resources.SplashManager;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(SplashManager.class)
public abstract class StartupYayMixin {

    @Inject(method = "getSplash", at = @At("HEAD"), cancellable = true)
    private void alexiosmod$customSplash(CallbackInfoReturnable<SplashRenderer> cir) {
        cir.setReturnValue(new SplashRenderer("Read Voyagers"));
    }
}

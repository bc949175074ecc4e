/*
 * Hooks the Rabbit constructor so that every rabbit created on a server level is discarded as soon
 * as it is built.
 */
package net.mcreator.alexiosmod.mixin;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Rabbit;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Vanilla-Rabbit deaktivieren: Nach dem Konstruktor sofort entfernen.
 * Wird nur am Server ausgeführt.
 */
@Mixin(Rabbit.class)
public abstract class ByeByeBunnyMixin {

    /**
     * TAIL runs after the constructor body, so discard acts on a fully initialized entity.
     */
    @Inject(method = "<init>", at = @At("TAIL"))
    private void alexiosmod$removeVanillaRabbit(EntityType<? extends Rabbit> type, Level level, CallbackInfo ci) {
        // The cast goes through Object because the mixin class is not a Rabbit subtype at compile
        // time.
        Rabbit self = (Rabbit) (Object) this;
        if (!level.isClientSide) {
            self.discard();
        }
    }
}

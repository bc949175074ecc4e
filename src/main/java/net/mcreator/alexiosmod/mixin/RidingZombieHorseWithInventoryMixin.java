/*
 * Makes zombie horses rideable and their inventory openable on interaction, and tames them on any
 * interaction that reaches this hook. Sneaking opens the inventory screen, and an empty hand
 * mounts a horse that has no rider. Both of these cases replace vanilla mobInteract, and any other
 * case falls through to it.
 */
package net.mcreator.alexiosmod.mixin;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.animal.horse.ZombieHorse;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ZombieHorse.class)
public abstract class RidingZombieHorseWithInventoryMixin {

    @Inject(
            method = "mobInteract",
            at = @At("HEAD"),
            cancellable = true
    )
    private void alexiosmod$zombieHorseInteract(Player player, InteractionHand hand, CallbackInfoReturnable<InteractionResult> cir) {
        ZombieHorse horse = (ZombieHorse) (Object) this;
        // Taming happens before any other check, on both client and server.
        if (!horse.isTamed()) {
            horse.setTamed(true);
        }
        if (player.isSecondaryUseActive()) {
            // Only the server opens the screen or mounts the player. The client still returns a
            // success result so that the interaction counts as handled.
            if (!horse.level().isClientSide) {
                horse.openCustomInventoryScreen(player);
            }
            cir.setReturnValue(InteractionResult.sidedSuccess(horse.level().isClientSide));
            return;
        }
        // If the player holds an item or the horse already has a rider, no return value is set and
        // vanilla handling runs.
        if (player.getItemInHand(hand).isEmpty() && !horse.isVehicle()) {
            if (!horse.level().isClientSide) {
                player.startRiding(horse);
            }
            cir.setReturnValue(InteractionResult.sidedSuccess(horse.level().isClientSide));
        }
    }
}

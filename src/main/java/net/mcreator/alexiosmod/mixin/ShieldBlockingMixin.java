/*
 * Stops players holding the medieval long sword in their main hand from blocking with a shield.
 * One hook cancels starting to use a shield. A tick hook stops any shield use already running,
 * which covers a sword equipped after blocking began. Non-player entities are not affected.
 */
package net.mcreator.alexiosmod.mixin;

import net.mcreator.alexiosmod.item.MedivalLongSwordItem;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LivingEntity.class)
public abstract class ShieldBlockingMixin {

    @Inject(method = "startUsingItem", at = @At("HEAD"), cancellable = true)
    private void alexiosmod$preventShield(InteractionHand hand, CallbackInfo ci) {
        LivingEntity entity = (LivingEntity) (Object) this;

        // Only block for players
        if (!(entity instanceof Player player)) return;

        // Only block if holding the long sword in main hand
        if (!(player.getMainHandItem().getItem() instanceof MedivalLongSwordItem)) return;

        // Reads the stack in the hand passed to startUsingItem, whichever hand that is.
        ItemStack offHandStack = player.getItemInHand(hand);
        Item offHandItem = offHandStack.getItem();

        // Cancel if trying to use a shield
        if (offHandItem instanceof ShieldItem) {
            ci.cancel();
        }
    }

    // Force-stop shield use while the long sword is in the main hand
    @Inject(method = "tick", at = @At("TAIL"))
    private void alexiosmod$lowerShield(CallbackInfo ci) {
        LivingEntity entity = (LivingEntity) (Object) this;

        if (!(entity instanceof Player player)) return;

        if (!(player.getMainHandItem().getItem() instanceof MedivalLongSwordItem)) return;

        // Runs at the end of every tick, so a shield raised before the sword was equipped is
        // lowered within one tick.
        if (player.isUsingItem() && player.getUseItem().getItem() instanceof ShieldItem) {
            player.stopUsingItem();
        }
    }
}

/*
 * Turns zombie horses carrying the boss tag into a server-side chaser. On each AI step it empties
 * the first inventory slot and the armour slot and finds a zombie rider. It then steers toward the
 * nearest player within 48 blocks unless that player is in creative or spectator mode, and hits
 * that player with the rider's attack when close. Horses without a zombie rider, or outside the
 * server, are left alone.
 */
package net.mcreator.alexiosmod.mixin;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.animal.horse.ZombieHorse;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(AbstractHorse.class)
public abstract class HorseBossFightMixin {

    private static final String BOSS_HORSE_TAG = "alexiosmod_horse_boss";

    /**
     * Per-horse ticks until the next hit; it counts down once per aiStep and is set to 60 after
     * each hit.
     */
    @Unique
    private int alexiosmod$horseBossAttackCooldown = 0;

    @Inject(method = "aiStep", at = @At("TAIL"))
    private void alexiosmod$horseBossAI(CallbackInfo ci) {
        AbstractHorse horse = (AbstractHorse) (Object) this;

        if (!(horse instanceof ZombieHorse zombieHorse))
            return;
        if (!zombieHorse.getTags().contains(BOSS_HORSE_TAG))
            return;
        if (zombieHorse.level().isClientSide)
            return;

        // Cleared on every step so nothing placed in these slots stays.
        zombieHorse.getInventory().setItem(0, ItemStack.EMPTY);
        zombieHorse.getBodyArmorAccess().setItem(0, ItemStack.EMPTY);

        if (alexiosmod$horseBossAttackCooldown > 0) {
            alexiosmod$horseBossAttackCooldown--;
        }

        Zombie zombie = null;
        for (Entity passenger : zombieHorse.getPassengers()) {
            if (passenger instanceof Zombie foundZombie) {
                zombie = foundZombie;
                break;
            }
        }

        if (zombie == null)
            return;

        // Clearing the rider's own target leaves the chase to the horse's navigation.
        zombie.setTarget(null);

        Player target = zombieHorse.level().getNearestPlayer(zombieHorse, 48.0D);
        // Only the single nearest player is checked; if that player is in creative or spectator
        // mode, the horse stops even when another player is farther away.
        if (target == null || target.isCreative() || target.isSpectator()) {
            zombieHorse.setSprinting(false);
            zombieHorse.getNavigation().stop();
            return;
        }

        zombieHorse.getLookControl().setLookAt(target, 40.0F, 40.0F);
        zombie.getLookControl().setLookAt(target, 40.0F, 40.0F);

        zombieHorse.getNavigation().moveTo(target, 1.50D);
        zombieHorse.setSprinting(true);

        double distanceSqr = zombieHorse.distanceToSqr(target);

        // 6.25 is 2.5 squared, so hits land within 2.5 blocks. After a hit of 5 damage, the next
        // can come 60 steps later, which is 3 seconds at 20 steps per second.
        if (distanceSqr <= 6.25D && alexiosmod$horseBossAttackCooldown <= 0) {
            target.hurt(zombie.damageSources().mobAttack(zombie), 5.0F);
            zombie.swing(InteractionHand.MAIN_HAND);
            alexiosmod$horseBossAttackCooldown = 60;
        }
    }
}

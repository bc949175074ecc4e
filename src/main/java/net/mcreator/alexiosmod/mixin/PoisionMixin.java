/*
 * Makes frogs in jungle-tagged biomes poisonous, acting only on the server. Both hooks check the
 * frog's type, side and biome, using the biome at the frog's block position. After each frog tick,
 * players touching it get a short poison. When a frog is hurt by a player, that player gets a
 * longer one.
 */
package net.mcreator.alexiosmod.mixin;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.frog.Frog;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.common.Tags;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LivingEntity.class)
public abstract class PoisionMixin {

    @Inject(method = "tick", at = @At("TAIL"), require = 0)
    private void alexiosmod$poisonOnTouch(CallbackInfo ci) {
        LivingEntity self = (LivingEntity) (Object) this;
        if (!(self instanceof Frog frog)) {
            return;
        }
        if (frog.level().isClientSide()) {
            return;
        }
        if (!frog.level().getBiome(frog.blockPosition()).is(Tags.Biomes.IS_JUNGLE)) {
            return;
        }
        // The box is inflated by 0.05 so touching counts. Dead players and spectators are
        // excluded. The 40-tick poison is applied while contact lasts and the player is not already poisoned.
        for (Player player : frog.level().getEntitiesOfClass(Player.class, frog.getBoundingBox().inflate(0.05), target -> target.isAlive() && !target.isSpectator())) {
            if (!player.hasEffect(MobEffects.POISON)) {
                // 40 ticks is two seconds at amplifier 0. The hasEffect check stops the timer
                // being reset each tick, so steady contact re-poisons only after the effect ends.
                player.addEffect(new MobEffectInstance(MobEffects.POISON, 40, 0, false, true, true));
            }
        }
    }

    /**
     * Injects at HEAD without cancelling, so the poison is applied before vanilla decides whether
     * the damage lands, including hits the frog then ignores.
     */
    @Inject(method = "hurt", at = @At("HEAD"), require = 0)
    private void alexiosmod$poisonAttacker(DamageSource source, float amount, CallbackInfoReturnable<Boolean> cir) {
        LivingEntity self = (LivingEntity) (Object) this;
        if (!(self instanceof Frog frog)) {
            return;
        }
        if (frog.level().isClientSide()) {
            return;
        }
        if (!frog.level().getBiome(frog.blockPosition()).is(Tags.Biomes.IS_JUNGLE)) {
            return;
        }
        // getEntity gives the entity responsible for the damage, so a player's projectile counts
        // as the player. The 200-tick poison is ten seconds at amplifier 0, and it replaces or
        // refreshes any poison already present.
        if (source.getEntity() instanceof Player player) {
            player.addEffect(new MobEffectInstance(MobEffects.POISON, 200, 0, false, true, true));
        }
    }
}

/*
 * Gives a living entity hit by a snowball the mod's frostbite effect after vanilla hit handling,
 * on the server only. The effect is looked up by id on each hit, and nothing happens if it isn't
 * registered.
 */
package net.mcreator.alexiosmod.mixin;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Snowball;
import net.minecraft.world.phys.EntityHitResult;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Snowball.class)
public abstract class SnowballMixin {

    @Inject(
            method = "onHitEntity",
            at = @At("TAIL")
    )
    private void alexiosmod$applyFrostbite(EntityHitResult hitResult, CallbackInfo ci) {
        Snowball snowball = (Snowball)(Object)this;

        if (snowball.level().isClientSide()) return;

        if (hitResult.getEntity() instanceof LivingEntity target) {
            // Resolves to alexiosmod:frostbite in the mob effect registry.
            ResourceLocation frostbiteId = ResourceLocation.fromNamespaceAndPath("alexiosmod", "frostbite");
            MobEffect frostbite = BuiltInRegistries.MOB_EFFECT.get(frostbiteId);
            if (frostbite == null) return;

            // The arguments are a duration of 60 ticks (3 seconds), amplifier 0 (level I), not
            // ambient, particles shown, and icon shown. The snowball's owner is recorded as the
            // source, and that is null for a snowball with no thrower.
            target.addEffect(new MobEffectInstance(
                    BuiltInRegistries.MOB_EFFECT.wrapAsHolder(frostbite),
                    60,
                    0,
                    false,
                    true,
                    true
            ), snowball.getOwner());
        }
    }
}

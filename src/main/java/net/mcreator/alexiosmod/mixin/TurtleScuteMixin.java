/*
 * When an adult turtle dies on the server, it has a 30% chance to drop one turtle scute at its
 * position. The drop comes after the normal death handling. Baby turtles and client-side deaths
 * are skipped.
 */
package net.mcreator.alexiosmod.mixin;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Turtle;
import net.minecraft.world.item.Items;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LivingEntity.class)
public abstract class TurtleScuteMixin {

    @Inject(method = "die", at = @At("TAIL"))
    private void alexiosmod$dropTurtleScute(DamageSource damageSource, CallbackInfo ci) {
        LivingEntity entity = (LivingEntity) (Object) this;

        if (!(entity instanceof Turtle turtle)) return;
        if (turtle.isBaby()) return;
        if (turtle.level().isClientSide()) return;

        // nextFloat() returns values from 0 up to but not including 1, so a value under 0.30
        // happens about 30% of the time.
        if (turtle.getRandom().nextFloat() < 0.30F) {
            turtle.spawnAtLocation(Items.TURTLE_SCUTE);
        }
    }
}

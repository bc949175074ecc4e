/*
 * Keeps a ridden living entity from sinking in water. It runs after each base tick, replaces
 * downward motion with a small upward speed, and clears fall distance. Non-living entities,
 * entities with no passengers, and entities out of water are left as they are.
 */
package net.mcreator.alexiosmod.mixin;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Entity.class)
public abstract class RideOverWaterMixin {

    @Inject(
            method = "baseTick",
            at = @At("TAIL")
    )
    private void alexiosmod$rideOverWater(CallbackInfo ci) {
        Entity self = (Entity) (Object) this;

        if (!(self instanceof LivingEntity)) {
            return;
        }

        if (self.getPassengers().isEmpty()) {
            return;
        }

        if (!self.isInWater()) {
            return;
        }

        double x = self.getDeltaMovement().x;
        double y = self.getDeltaMovement().y;
        double z = self.getDeltaMovement().z;
        // Only downward motion changes. For example, a y of -0.08 becomes 0.04, an upward 0.1 is
        // kept, and x and z are always kept.
        if (y < 0) {
            self.setDeltaMovement(x, 0.04, z);
        }

        // Runs on every ridden tick in water, even when the entity was already rising.
        self.resetFallDistance();
    }
}

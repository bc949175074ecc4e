/*
 * Gives zombie horses server-side sun avoidance and sun burning, run after every horse AI step. In
 * daytime, when the horse has no rider, its eye block sees the sky and its light value exceeds
 * 0.5, it searches on a cooldown for a reachable covered spot and pathfinds there. If any of those
 * conditions fails, the target is dropped. Separately, an unarmored horse in the same daylight,
 * sky and brightness conditions is set on fire for eight seconds. The cooldown, shelter
 * coordinates and target flag are per-horse fields added to AbstractHorse.
 */
package net.mcreator.alexiosmod.mixin;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.animal.horse.ZombieHorse;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(AbstractHorse.class)
public abstract class ZombieHorseSunlightMixin {

    /**
     * Ticks until another shade search may run; it is decremented at the start of each server AI
     * step and stops at 0.
     */
    @Unique
    private int alexiosmod$shadeSearchCooldown = 0;

    /**
     * Last shelter found; meaningful only while alexiosmod$hasShelterTarget is true.
     */
    @Unique
    private double alexiosmod$shelterX;

    @Unique
    private double alexiosmod$shelterY;

    @Unique
    private double alexiosmod$shelterZ;

    @Unique
    private boolean alexiosmod$hasShelterTarget = false;

    @Inject(method = "aiStep", at = @At("TAIL"))
    private void alexiosmod$zombieHorseSunBehavior(CallbackInfo ci) {
        AbstractHorse self = (AbstractHorse) (Object) this;
        // Other horse types return at once, and the client side is skipped, so navigation and fire
        // change only on the server.
        if (!(self instanceof ZombieHorse zombieHorse)) return;
        if (self.level().isClientSide) return;

        if (alexiosmod$shadeSearchCooldown > 0) {
            alexiosmod$shadeSearchCooldown--;
        }

        boolean dayLighted = self.level().isDay();
        // A ridden horse does not seek shade, but the burn check below ignores riders, so a ridden
        // unarmored horse still burns.
        boolean vanillaIntendsBurn = dayLighted && !self.isVehicle();
        boolean hasArmor = !self.getBodyArmorItem().isEmpty();
        // Sky exposure is judged at the block containing the eyes, not the feet.
        BlockPos headPos = BlockPos.containing(self.getX(), self.getEyeY(), self.getZ());
        boolean canSeeSky = self.level().canSeeSky(headPos);
        float lightDep = self.getLightLevelDependentMagicValue();
        boolean brightLight = lightDep > 0.5F;

        if (vanillaIntendsBurn && canSeeSky && brightLight) {
            // In sunlight — navigate toward shade
            if (!alexiosmod$hasShelterTarget || self.getNavigation().isDone()) {
                // Only search for new shade when cooldown has expired
                if (alexiosmod$shadeSearchCooldown <= 0) {
                    // Set before searching, so failed searches repeat no more than every 15 ticks:
                    // set at tick T, it decrements to 0 on T+15, and the next search runs then.
                    alexiosmod$shadeSearchCooldown = 15;
                    Vec3 shade = alexiosmod$findShade(zombieHorse);
                    if (shade != null) {
                        alexiosmod$shelterX = shade.x;
                        alexiosmod$shelterY = shade.y;
                        alexiosmod$shelterZ = shade.z;
                        alexiosmod$hasShelterTarget = true;
                        self.getNavigation().moveTo(alexiosmod$shelterX, alexiosmod$shelterY, alexiosmod$shelterZ, 1.25D);
                    }
                }
            }

            if (alexiosmod$hasShelterTarget && self.getNavigation().isDone() && alexiosmod$shadeSearchCooldown <= 0) {
                self.getNavigation().moveTo(alexiosmod$shelterX, alexiosmod$shelterY, alexiosmod$shelterZ, 1.25D);
                alexiosmod$shadeSearchCooldown = 10;
            }
        } else {
            // Out of sunlight — clear shelter target
            alexiosmod$hasShelterTarget = false;
        }

        // Burn in sunlight unless wearing armor
        if (hasArmor) return;
        // Burning needs the same daylight, sky and brightness conditions as shade seeking, but not
        // the rider condition.
        if (!dayLighted || !canSeeSky || !brightLight) return;
        // Igniting only when not already burning keeps the fire timer from restarting every tick.
        if (!self.isOnFire()) {
            self.igniteForSeconds(8.0F);
        }
    }

    /**
     * Tries up to 40 random positions within 16 blocks horizontally and 7 vertically. It accepts
     * the first one whose block above has no sky view, where the candidate and the block above
     * have no collision, the block below is solid, and the navigator returns a path. It returns
     * the block's horizontal center at its floor height, or null if all 40 tries fail.
     */
    @Unique
    private Vec3 alexiosmod$findShade(ZombieHorse self) {
        for (int i = 0; i < 40; i++) {
            Vec3 candidate = DefaultRandomPos.getPos(self, 16, 7);
            if (candidate == null) continue;
            BlockPos candidatePos = BlockPos.containing(candidate);
            BlockPos head = candidatePos.above();
            if (self.level().canSeeSky(head)) continue;
            if (!self.level().getBlockState(candidatePos).getCollisionShape(self.level(), candidatePos).isEmpty()) continue;
            if (!self.level().getBlockState(candidatePos.above()).getCollisionShape(self.level(), candidatePos.above()).isEmpty()) continue;
            BlockPos floorPos = candidatePos.below();
            if (self.level().getBlockState(floorPos).getCollisionShape(self.level(), floorPos).isEmpty()) continue;
            Path path = self.getNavigation().createPath(candidatePos, 0);
            if (path != null) {
                return new Vec3(candidatePos.getX() + 0.5D, candidatePos.getY(), candidatePos.getZ() + 0.5D);
            }
        }
        return null;
    }
}

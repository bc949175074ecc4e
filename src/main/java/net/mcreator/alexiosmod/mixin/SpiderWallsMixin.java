/*
 * Makes Entity.isInWall return false for a spider whose persistent data holds an attach face other
 * than "down". That stops the in-wall check from reporting it while it clings to blocks. Other
 * entities, and spiders with an empty or "down" face, fall through to the normal check.
 */
package net.mcreator.alexiosmod.mixin;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.monster.Spider;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Entity.class)
public abstract class SpiderWallsMixin {

    @Inject(method = "isInWall", at = @At("HEAD"), cancellable = true)
    private void alexiosmod$attachedSpidersDoNotSuffocate(CallbackInfoReturnable<Boolean> cir) {
        Entity self = (Entity) (Object) this;

        if (!(self instanceof Spider spider)) return;

        String face = spider.getPersistentData().getString("alexiosmod_attach_face");

        if (!face.isEmpty() && !face.equals("down")) {
            cir.setReturnValue(false);
        }
    }
}

/*
 * Gives some allays a golden texture, chosen from each allay's UUID so the same allay gets the
 * same texture on every frame.
 */
package net.mcreator.alexiosmod.mixin;

import net.minecraft.client.renderer.entity.AllayRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.allay.Allay;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(AllayRenderer.class)
public abstract class GoldenAllaysMixin {
    private static final ResourceLocation GOLDEN_ALLAY_TEXTURE =
            ResourceLocation.fromNamespaceAndPath("alexiosmod", "textures/entities/g_allay.png");

    @Inject(method = "getTextureLocation(Lnet/minecraft/world/entity/animal/allay/Allay;)Lnet/minecraft/resources/ResourceLocation;",
            at = @At("HEAD"), cancellable = true)
    private void alexiosmod$useGoldenAllayTexture(Allay allay, CallbackInfoReturnable<ResourceLocation> cir) {
        // XOR of the UUID halves is reduced with floorMod, which stays in 0–99 even for a negative
        // hash. Values under 20 return the golden texture; any other value lets the vanilla method
        // run.
        long hash = allay.getUUID().getMostSignificantBits() ^ allay.getUUID().getLeastSignificantBits();
        if (Math.floorMod(hash, 100) < 20) {
            cir.setReturnValue(GOLDEN_ALLAY_TEXTURE);
        }
    }
}

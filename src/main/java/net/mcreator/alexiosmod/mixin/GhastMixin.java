/*
 * Makes the ghast renderer always use the mod's own texture. The hook runs at the start of the
 * texture lookup and sets the return value, so the vanilla lookup never runs. The same texture is
 * returned whatever state the ghast is in.
 */
package net.mcreator.alexiosmod.mixin;

import net.minecraft.client.renderer.entity.GhastRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Ghast;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(GhastRenderer.class)
public abstract class GhastMixin {

    /**
     * The texture is resolved from the alexiosmod namespace at the path
     * textures/entities/ghast.png.
     */
    private static final ResourceLocation CUSTOM_GHAST_TEXTURE = ResourceLocation.fromNamespaceAndPath("alexiosmod", "textures/entities/ghast.png");

    @Inject(method = "getTextureLocation(Lnet/minecraft/world/entity/monster/Ghast;)Lnet/minecraft/resources/ResourceLocation;", at = @At("HEAD"), cancellable = true)
    private void alexiosmod$changeGhastTexture(Ghast ghast, CallbackInfoReturnable<ResourceLocation> cir) {
        cir.setReturnValue(CUSTOM_GHAST_TEXTURE);
    }
}

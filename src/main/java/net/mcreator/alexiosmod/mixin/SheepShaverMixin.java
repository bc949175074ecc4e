/*
 * Hides the wool layer on baby sheep by cancelling the fur layer's render at its start, so babies
 * draw only their body model. Adult sheep render as usual.
 */
package net.mcreator.alexiosmod.mixin;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.layers.SheepFurLayer;
import net.minecraft.world.entity.animal.Sheep;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(SheepFurLayer.class)
public abstract class SheepShaverMixin {

    @Inject(method = "render", at = @At("HEAD"), cancellable = true)
    private void alexiosmod$hideWoolOnBabies(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, Sheep sheep, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch, CallbackInfo ci) {
        // Only the baby state decides this; shear state and wool colour don't matter.
        if (sheep.isBaby()) {
            ci.cancel();
        }
    }
}

/*
 * Replaces the client sheep renderer's model and texture. After the renderer is built, its
 * inherited model field is set to a Modelsheep baked from that class's own layer definition. The
 * texture lookup is cut off at its start, so every sheep uses the mod's single texture whatever
 * its state.
 */
package net.mcreator.alexiosmod.mixin;

import java.lang.reflect.Field;

import net.mcreator.alexiosmod.client.model.Modelsheep;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.SheepRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.Sheep;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(SheepRenderer.class)
public abstract class NewSheepMixin {

    @Unique
    private static final ResourceLocation ALEXIOSMOD_SHEEP_TEXTURE = ResourceLocation.fromNamespaceAndPath("alexiosmod", "textures/entities/sheep.png");
    @Unique
    private Modelsheep<Sheep> alexiosmod$sheepModel;

    /**
     * Runs at constructor return, after the vanilla model is assigned, so the swap overwrites it.
     */
    @Inject(method = "<init>", at = @At("RETURN"))
    private void alexiosmod$replaceSheepModel(CallbackInfo ci) {
        // Bakes directly from createBodyLayer rather than from the renderer context's model set.
        this.alexiosmod$sheepModel = new Modelsheep<Sheep>(Modelsheep.createBodyLayer().bakeRoot());

        // The renderer's model field is final, so it is swapped through reflection
        try {
            Field modelField =
            LivingEntityRenderer.class.getDeclaredField("model");
            modelField.setAccessible(true);
            modelField.set(this, this.alexiosmod$sheepModel);
        } catch (Exception exception) {
            // Failure aborts renderer construction with an exception instead of leaving the
            // vanilla model in place.
            throw new RuntimeException("AlexiosMod failed to replace the vanilla sheep model",
            exception);
        }
    }

    @Inject(method = "getTextureLocation(Lnet/minecraft/world/entity/animal/Sheep;)Lnet/minecraft/resources/ResourceLocation;", at = @At("HEAD"), cancellable = true)
    private void alexiosmod$replaceSheepTexture(Sheep sheep, CallbackInfoReturnable<ResourceLocation> cir) {
        // Cancels at HEAD, so the vanilla lookup never runs for any sheep.
        cir.setReturnValue(ALEXIOSMOD_SHEEP_TEXTURE);
    }
}

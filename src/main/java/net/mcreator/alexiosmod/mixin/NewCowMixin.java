/*
 * Replaces the model of the vanilla cow renderer with the mod's Modelcow and always draws cows
 * with the mod's cow texture. The model is swapped once, when each renderer is built. The texture
 * lookup also sets the model's baby flag for the cow about to be drawn.
 */
package net.mcreator.alexiosmod.mixin;

import java.lang.reflect.Field;

import net.mcreator.alexiosmod.client.model.Modelcow;
import net.minecraft.client.renderer.entity.CowRenderer;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.Cow;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(CowRenderer.class)
public abstract class NewCowMixin {

	@Unique
	private static final ResourceLocation ALEXIOSMOD_COW_TEXTURE = ResourceLocation.fromNamespaceAndPath("alexiosmod", "textures/entities/cow.png");

	@Unique
	private Modelcow<Cow> alexiosmod$cowModel;

	@Inject(method = "<init>", at = @At("RETURN"))
	private void alexiosmod$replaceCowModel(CallbackInfo ci) {
		// The same model instance is shared by every cow this renderer draws, which is why the
		// young flag is set again for each entity.
		this.alexiosmod$cowModel = new Modelcow<>(Modelcow.createBodyLayer().bakeRoot());

		try {
			// Reflection writes the renderer's inherited "model" field. Any failure stops loading
			// with a RuntimeException instead of leaving the vanilla model in place.
			Field modelField = LivingEntityRenderer.class.getDeclaredField("model");
			modelField.setAccessible(true);
			modelField.set(this, this.alexiosmod$cowModel);
		} catch (Exception e) {
			throw new RuntimeException("AlexiosMod failed to replace the vanilla cow model", e);
		}
	}

	@Inject(method = "getTextureLocation(Lnet/minecraft/world/entity/animal/Cow;)Lnet/minecraft/resources/ResourceLocation;", at = @At("HEAD"), cancellable = true)
	private void alexiosmod$cowTextureAndBabyState(Cow entity, CallbackInfoReturnable<ResourceLocation> cir) {
		// Sets young on the shared model so babies and adults are drawn correctly. It relies on
		// the texture being looked up before each cow is drawn.
		if (this.alexiosmod$cowModel != null)
			this.alexiosmod$cowModel.young = entity.isBaby();

		// Cancels the vanilla lookup, so cows never use the vanilla texture.
		cir.setReturnValue(ALEXIOSMOD_COW_TEXTURE);
	}
}

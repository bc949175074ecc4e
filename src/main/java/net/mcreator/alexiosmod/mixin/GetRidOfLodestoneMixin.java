/*
 * Removes the vanilla lodestone recipe. Each time the recipe manager applies newly loaded recipe
 * data, its recipes are filtered to drop the one with the id minecraft:lodestone, and the rest are
 * put back. Because the hook runs at the end of apply, the removal repeats on every data reload.
 */
package net.mcreator.alexiosmod.mixin;

import com.google.gson.JsonElement;

import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeManager;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(RecipeManager.class)
public abstract class GetRidOfLodestoneMixin {

	private static final ResourceLocation LODESTONE_RECIPE = ResourceLocation.withDefaultNamespace("lodestone");

	@Inject(method = "apply", at = @At("TAIL"))
	private void alexiosmod$removeVanillaLodestoneRecipe(Map<ResourceLocation, JsonElement> recipes, ResourceManager resourceManager, ProfilerFiller profiler, CallbackInfo ci) {
		RecipeManager self = (RecipeManager) (Object) this;

		// The full id is compared, so a recipe with the path "lodestone" in another namespace is
		// kept.
		List<RecipeHolder<?>> filteredRecipes = self.getRecipes().stream().filter(recipe -> !recipe.id().equals(LODESTONE_RECIPE)).toList();

		self.replaceRecipes(filteredRecipes);
	}
}

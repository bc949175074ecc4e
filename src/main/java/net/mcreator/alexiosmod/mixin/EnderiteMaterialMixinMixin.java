/*
 * Lets items accepted by EnderiteOnArmor.isEnderite act as the addition in armor-trim smithing by
 * hooking the head of three recipe methods. Such an item is reported as a valid addition. The
 * recipe matches when the template and base pass this recipe's own ingredients, and
 * EnderiteOnArmor.createTrimmedArmor builds the result. Non-enderite additions leave each method
 * to its original behavior.
 */
package net.mcreator.alexiosmod.mixin;

import net.mcreator.alexiosmod.EnderiteOnArmor;
import net.minecraft.core.HolderLookup;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.SmithingRecipeInput;
import net.minecraft.world.item.crafting.SmithingTrimRecipe;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(SmithingTrimRecipe.class)
public abstract class EnderiteMaterialMixinMixin {

	/**
	 * Shadowed template and base ingredients of this recipe, reused for the enderite match check.
	 */
	@Shadow
	@Final
	private Ingredient template;

	@Shadow
	@Final
	private Ingredient base;

	@Inject(method = "isAdditionIngredient", at = @At("HEAD"), cancellable = true)
	private void alexiosmod$forceEnderiteAddition(ItemStack stack, CallbackInfoReturnable<Boolean> cir) {
		if (EnderiteOnArmor.isEnderite(stack)) {
			cir.setReturnValue(true);
		}
	}

	@Inject(method = "matches", at = @At("HEAD"), cancellable = true)
	private void alexiosmod$forceEnderiteRecipeMatch(SmithingRecipeInput input, Level level, CallbackInfoReturnable<Boolean> cir) {
		if (!EnderiteOnArmor.isEnderite(input.addition())) {
			return;
		}

		// When template or base is rejected, no value is set and the original matches result
		// stands.
		if (this.template.test(input.template()) && this.base.test(input.base())) {
			cir.setReturnValue(true);
		}
	}

	@Inject(method = "assemble", at = @At("HEAD"), cancellable = true)
	private void alexiosmod$forceEnderiteOutput(SmithingRecipeInput input, HolderLookup.Provider registries, CallbackInfoReturnable<ItemStack> cir) {
		if (!EnderiteOnArmor.isEnderite(input.addition())) {
			return;
		}

		ItemStack result = EnderiteOnArmor.createTrimmedArmor(input, registries);
		// An empty stack from createTrimmedArmor is not forced, so the original assemble output is
		// used.
		if (!result.isEmpty()) {
			cir.setReturnValue(result);
		}
	}
}

/*
 * Makes every ingredient that accepts eggs match the mod's egg block and reject a plain egg. The
 * hook runs before Ingredient.test. Once it sets a return value, that value is the result; if it
 * sets none, vanilla matching proceeds.
 */
package net.mcreator.alexiosmod.mixin;

import javax.annotation.Nullable;

import net.mcreator.alexiosmod.init.AlexiosmodModBlocks;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Ingredient.class)
public abstract class ReplacementEggMixin {
    @Inject(
            method = "test",
            at = @At("HEAD"),
            cancellable = true
    )
    private void alexiosmod$replaceEggWithEggBlock(@Nullable ItemStack stack, CallbackInfoReturnable<Boolean> cir) {
        // Null or empty stacks skip this hook and get the vanilla result.
        if (stack == null || stack.isEmpty()) {
            return;
        }
        Ingredient self = (Ingredient) (Object) this;
        // Only ingredients that accept an egg are affected.
        boolean recipeUsesEgg = false;
        // getItems lists the stacks this ingredient accepts, and one egg among them is enough.
        for (ItemStack pick : self.getItems()) {
            if (pick.is(Items.EGG)) {
                recipeUsesEgg = true;
                break;
            }
        }
        if (!recipeUsesEgg) {
            return;
        }
        // A stack that is neither the egg block nor an egg keeps the vanilla result, so other
        // accepted items still match.
        if (stack.is(AlexiosmodModBlocks.EGG_BLOCK.get().asItem())) {
            cir.setReturnValue(true);
        }
        if (stack.is(Items.EGG)) {
            cir.setReturnValue(false);
        }
    }
}

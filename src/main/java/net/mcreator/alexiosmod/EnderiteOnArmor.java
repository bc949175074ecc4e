/*
 * Builds smithing results that trim armor with an enderite material. isEnderite tells whether a
 * stack is the mod's enderite ingot, and createEnderiteMaterial makes a trim material around that
 * ingot. createTrimmedArmor resolves the pattern from the template, copies the base armor and
 * attaches a trim that pairs the pattern with that material. Each failure path, including any
 * thrown error, yields ItemStack.EMPTY instead of a result.
 */
package net.mcreator.alexiosmod;

import java.util.Map;

import net.mcreator.alexiosmod.init.AlexiosmodModItems;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.armortrim.ArmorTrim;
import net.minecraft.world.item.armortrim.TrimMaterial;
import net.minecraft.world.item.armortrim.TrimPattern;
import net.minecraft.world.item.armortrim.TrimPatterns;
import net.minecraft.world.item.crafting.SmithingRecipeInput;

public class EnderiteOnArmor {

    /**
     * Null and empty stacks give false, and the bound check means get() is only reached once the
     * ingot's holder is bound.
     */
    public static boolean isEnderite(ItemStack stack) {
        if (stack == null || stack.isEmpty()) return false;
        // Guard against holder not yet bound
        if (!AlexiosmodModItems.ENDERITE_INGOT.isBound()) return false;
        return stack.is(AlexiosmodModItems.ENDERITE_INGOT.get());
    }


    /**
     * The material is wrapped in a direct holder rather than looked up in a registry, so each call
     * builds a new one. Its display name is coloured 0x0C633B, and Map.of() supplies no overrides.
     */
    private static Holder<TrimMaterial> createEnderiteMaterial() {
        var material = TrimMaterial.create(
                "enderite",
                AlexiosmodModItems.ENDERITE_INGOT.get(),
                0.91f,
                Component.literal("Enderite").withStyle(
                        Style.EMPTY.withColor(0x0C633B)
                ),
                Map.of()
        );

        return Holder.direct(material);
    }


    public static ItemStack createTrimmedArmor(SmithingRecipeInput input, HolderLookup.Provider registries) {
        try {
            var patternHolderOptional = TrimPatterns.getFromTemplate(registries, input.template());
            // Without a pattern for the template no trim can be built, so the recipe offers no
            // output.
            if (patternHolderOptional.isEmpty()) {
                System.err.println("[AlexiosMod] Enderite trim failed: could not determine armor trim pattern.");
                return ItemStack.EMPTY;
            }

            Holder<TrimPattern> pattern = patternHolderOptional.get();

            Holder<TrimMaterial> enderiteMaterial = createEnderiteMaterial();

            ArmorTrim newTrim = new ArmorTrim(enderiteMaterial, pattern);

            // copyWithCount(1) leaves the input stack as it is and makes the result a single
            // piece.
            ItemStack result = input.base().copyWithCount(1);
            // A base that already carries this pattern with a material named enderite gets no
            // output, so the same trim is not applied twice. The material is matched by its asset
            // name, not by its holder.
            ArmorTrim oldTrim = result.get(DataComponents.TRIM);

            // Don't re-apply if already trimmed with same pattern + enderite material
            if (oldTrim != null && oldTrim.pattern().equals(pattern) &&
                    oldTrim.material().value().assetName().equals("enderite")) {
                return ItemStack.EMPTY;
            }

            result.set(DataComponents.TRIM, newTrim);
            return result;
        } catch (Throwable t) {
            System.err.println("[AlexiosMod] ENDERITE ARMOR TRIM ERROR");
            t.printStackTrace();
            return ItemStack.EMPTY;
        }
    }
}

package net.mcreator.alexiosmod;

import java.util.Map;
import java.util.Optional;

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

/**
 * Static helpers that put a bismuth trim on armor in a smithing table.
 */
public class BismuthOnArmor {
    /**
     * Safe check: does this ItemStack represent the Bismuth Ingot item?
     * Avoids touching AlexiosmodModItems.BISMUTH_INGOT.get() unless the registry holder is bound.
     */
    public static boolean isBismuth(ItemStack stack) {
        if (stack == null || stack.isEmpty()) return false;
        // Before the item registry is filled the holder is unbound and get() would throw, so this
        // answers false instead.
        if (!AlexiosmodModItems.BISMUTH_INGOT.isBound()) return false;
        return stack.is(AlexiosmodModItems.BISMUTH_INGOT.get());
    }

    /** Build a Holder<TrimMaterial> for bismuth. */
    private static Holder<TrimMaterial> createBismuthMaterial() {
        // BISMUTH_INGOT.get() is not guarded here, so this must only run after items are
        // registered.
        TrimMaterial material = TrimMaterial.create(
                "bismuth",                                           // assetName
                AlexiosmodModItems.BISMUTH_INGOT.get(),                           // ingredient (trigger to apply material)
                0.92f,                                                // itemModelIndex
                Component.literal("Bismuth")
                        .withStyle(Style.EMPTY.withColor(0xE565FC)),  // description/tooltip color
                Map.of()                                             // per-armor-material overrides (empty)
        );

        // Wrap the material in a direct Holder
        return Holder.direct(material);
    }

    /**
     * Return a new ItemStack copy of the base with a Bismuth trim applied, or ItemStack.EMPTY if no change.
     * Uses vanilla trim pattern selection from TrimPatterns. Safe-guards for errors.
     */
    public static ItemStack createTrimmedArmor(SmithingRecipeInput input, HolderLookup.Provider registries) {
        try {
            // A template that maps to no trim pattern produces no result.
            Optional<Holder.Reference<TrimPattern>> patternOpt = TrimPatterns.getFromTemplate(registries, input.template());
            if (patternOpt.isEmpty()) {
                return ItemStack.EMPTY;
            }
            Holder<TrimPattern> pattern = patternOpt.get();

            // Build bismuth material holder (direct wrap avoids builtin registry lookup)
            Holder<TrimMaterial> bismuth = createBismuthMaterial();

            ArmorTrim trim = new ArmorTrim(bismuth, pattern);

            // A copy with count 1 leaves the input stack untouched and always yields a single
            // item.
            ItemStack result = input.base().copyWithCount(1);
            ArmorTrim existing = result.get(DataComponents.TRIM);

            // No-op if already trimmed with same pattern + material (by assetName for safety)
            if (existing != null
                    && existing.pattern().equals(pattern)
                    && existing.material().value().assetName().equals("bismuth")) {
                return ItemStack.EMPTY;
            }

            result.set(DataComponents.TRIM, trim);
            return result;
        } catch (Throwable t) {
            // Any Throwable, Errors included, is logged and turned into an empty result rather
            // than crashing the smithing screen.
            System.err.println("[AlexiosMod] BISMUTH ARMOR TRIM ERROR");
            t.printStackTrace();
            return ItemStack.EMPTY;
        }
    }
}

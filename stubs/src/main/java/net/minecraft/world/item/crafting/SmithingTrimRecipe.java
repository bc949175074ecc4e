// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.item.crafting;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.armortrim.ArmorTrim;
import net.minecraft.world.item.armortrim.TrimMaterial;
import net.minecraft.world.item.armortrim.TrimPattern;
import net.minecraft.world.item.armortrim.TrimPatterns;
import net.minecraft.world.level.Level;

/**
 * A trim recipe of the smithing table: template + armor + a trim material's ingredient gives the
 * armor with that trim. The materials are those of the trim material registry.
 */
public class SmithingTrimRecipe {
	final Ingredient template;
	final Ingredient base;
	final Ingredient addition;

	public SmithingTrimRecipe(Ingredient template, Ingredient base, Ingredient addition) {
		this.template = template;
		this.base = base;
		this.addition = addition;
	}

	public boolean matches(SmithingRecipeInput input, Level level) {
		return this.template.test(input.template()) && this.base.test(input.base()) && this.addition.test(input.addition());
	}

	public ItemStack assemble(SmithingRecipeInput input, HolderLookup.Provider registries) {
		ItemStack base = input.base();
		if (!this.base.test(base))
			return ItemStack.EMPTY;
		java.util.Optional<Holder.Reference<TrimPattern>> pattern = TrimPatterns.getFromTemplate(registries, input.template());
		java.util.Optional<Holder.Reference<TrimMaterial>> material = registries.<TrimMaterial>lookup(Registries.TRIM_MATERIAL).flatMap(lookup -> lookup.listElements().filter(m -> input.addition().is(m.value().ingredient().value())).findFirst());
		if (pattern.isEmpty() || material.isEmpty())
			return ItemStack.EMPTY;
		ItemStack result = base.copyWithCount(1);
		result.set(DataComponents.TRIM, new ArmorTrim(material.get(), pattern.get()));
		return result;
	}

	public boolean isAdditionIngredient(ItemStack stack) {
		return this.addition.test(stack);
	}
}

// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.StackedContents;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeInput;

/** A menu that crafts from a grid, which the recipe book can fill. */
public abstract class RecipeBookMenu<I extends RecipeInput, R extends Recipe<I>> extends AbstractContainerMenu {
	public RecipeBookMenu(MenuType<?> menuType, int containerId) {
		super(menuType, containerId);
	}

	public abstract void fillCraftSlotsStackedContents(StackedContents contents);

	public abstract void clearCraftingContent();

	public abstract boolean recipeMatches(RecipeHolder<R> recipe);

	public abstract int getResultSlotIndex();

	public abstract int getGridWidth();

	public abstract int getGridHeight();

	public abstract int getSize();

	public abstract RecipeBookType getRecipeBookType();

	public abstract boolean shouldMoveToInventory(int slot);
}

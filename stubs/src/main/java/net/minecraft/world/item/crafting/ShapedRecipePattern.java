// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.item.crafting;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import net.minecraft.core.NonNullList;

/** The grid of a shaped recipe: width, height and the ingredient of each cell, row by row. */
public final class ShapedRecipePattern {
	private final int width;
	private final int height;
	private final NonNullList<Ingredient> ingredients;
	private final Optional<Data> data;

	public ShapedRecipePattern(int width, int height, NonNullList<Ingredient> ingredients, Optional<Data> data) {
		this.width = width;
		this.height = height;
		this.ingredients = ingredients;
		this.data = data;
	}

	/**
	 * Whether the grid holds the pattern: the grid's filled part must be exactly the pattern's size, matching as it
	 * is or mirrored left to right.
	 */
	public boolean matches(CraftingInput input) {
		Bounds b = Bounds.of(input);
		if (b == null || b.width != width || b.height != height)
			return false;
		return matches(input, b, false) || matches(input, b, true);
	}

	private boolean matches(CraftingInput input, Bounds b, boolean mirrored) {
		for (int y = 0; y < height; y++)
			for (int x = 0; x < width; x++) {
				Ingredient ingredient = ingredients.get((mirrored ? width - 1 - x : x) + y * width);
				if (!ingredient.test(input.getItem(b.left + x, b.top + y)))
					return false;
			}
		return true;
	}

	/** The part of the grid between its first and last filled rows and columns. */
	private record Bounds(int left, int top, int width, int height) {
		static Bounds of(CraftingInput input) {
			int minX = Integer.MAX_VALUE, minY = Integer.MAX_VALUE, maxX = -1, maxY = -1;
			for (int y = 0; y < input.height(); y++)
				for (int x = 0; x < input.width(); x++)
					if (!input.getItem(x, y).isEmpty()) {
						minX = Math.min(minX, x);
						minY = Math.min(minY, y);
						maxX = Math.max(maxX, x);
						maxY = Math.max(maxY, y);
					}
			return maxX < 0 ? null : new Bounds(minX, minY, maxX - minX + 1, maxY - minY + 1);
		}
	}

	/** The key and rows the pattern was written with, when it came from data. */
	public record Data(Map<Character, Ingredient> key, List<String> pattern) {
	}
}

// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.data.recipes;

/** The recipe book tab of a recipe, and the folder its unlocking advancement goes in. */
public enum RecipeCategory {
	BUILDING_BLOCKS("building_blocks"),
	MISC("misc");

	private final String recipeFolderName;

	RecipeCategory(String recipeFolderName) {
		this.recipeFolderName = recipeFolderName;
	}

	public String getFolderName() {
		return recipeFolderName;
	}
}

// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.data.recipes;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import net.minecraft.advancements.Criterion;
import net.minecraft.advancements.critereon.InventoryChangeTrigger;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;

/** Writes the recipes built by buildRecipes to data/NS/recipe, and their advancements to data/NS/advancement. */
public abstract class RecipeProvider implements DataProvider {
	protected final PackOutput.PathProvider recipePathProvider;
	protected final PackOutput.PathProvider advancementPathProvider;
	private final CompletableFuture<HolderLookup.Provider> registries;

	public RecipeProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
		this.recipePathProvider = output.createPathProvider(PackOutput.Target.DATA_PACK, "recipe");
		this.advancementPathProvider = output.createPathProvider(PackOutput.Target.DATA_PACK, "advancement");
		this.registries = registries;
	}

	@Override
	public CompletableFuture<?> run(CachedOutput output) {
		// The lookup goes unused because builders hand over finished JSON, whereas the game's
		// provider encodes each recipe and advancement through codecs with it.
		return registries.thenCompose(lookup -> {
			Set<ResourceLocation> seen = new HashSet<>();
			List<CompletableFuture<?>> writes = new ArrayList<>();
			buildRecipes((id, recipe, advancementId, advancement) -> {
				if (!seen.add(id))
					throw new IllegalStateException("Duplicate recipe " + id);
				writes.add(DataProvider.saveStable(output, recipe, recipePathProvider.json(id)));
				if (advancement != null)
					writes.add(DataProvider.saveStable(output, advancement, advancementPathProvider.json(advancementId)));
			});
			return CompletableFuture.allOf(writes.toArray(CompletableFuture[]::new));
		});
	}

	protected abstract void buildRecipes(RecipeOutput output);

	protected static Criterion<InventoryChangeTrigger.TriggerInstance> has(ItemLike item) {
		return InventoryChangeTrigger.TriggerInstance.hasItems(item);
	}

	@Override
	public String getName() {
		return "Recipes";
	}
}

// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.util.profiling.ProfilerFiller;

/** The recipes of the loaded data, by id. */
public class RecipeManager {
	private Map<ResourceLocation, RecipeHolder<?>> byName = new LinkedHashMap<>();

	/**
	 * Reads each recipe file with the serializer its "type" names. Files of a type no serializer is registered for are
	 * skipped (the stand-in only knows the recipe types registered in it).
	 */
	public void apply(Map<ResourceLocation, JsonElement> recipes, ResourceManager resourceManager, ProfilerFiller profiler) {
		Map<ResourceLocation, RecipeHolder<?>> loaded = new LinkedHashMap<>();
		recipes.forEach((id, json) -> {
			JsonObject fields = json.getAsJsonObject();
			RecipeSerializer<?> serializer = BuiltInRegistries.RECIPE_SERIALIZER.get(ResourceLocation.parse(fields.get("type").getAsString()));
			if (serializer != null)
				loaded.put(id, new RecipeHolder<>(id, serializer.codec().read(fields)));
		});
		byName = loaded;
	}

	public Collection<RecipeHolder<?>> getRecipes() {
		return List.copyOf(byName.values());
	}

	public void replaceRecipes(Iterable<RecipeHolder<?>> recipes) {
		Map<ResourceLocation, RecipeHolder<?>> replaced = new LinkedHashMap<>();
		recipes.forEach(recipe -> replaced.put(recipe.id(), recipe));
		byName = replaced;
	}

	@SuppressWarnings("unchecked")
	public <I extends RecipeInput, T extends Recipe<I>> List<RecipeHolder<T>> getAllRecipesFor(RecipeType<T> type) {
		List<RecipeHolder<T>> found = new ArrayList<>();
		for (RecipeHolder<?> recipe : byName.values())
			if (recipe.value().getType() == type)
				found.add((RecipeHolder<T>) recipe);
		return found;
	}
}

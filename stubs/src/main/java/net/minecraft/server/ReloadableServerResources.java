// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.resources.RegistryDataLoader;
import net.minecraft.server.packs.resources.MultiPackResourceManager;
import net.minecraft.util.profiling.InactiveProfiler;
import net.minecraft.world.item.crafting.RecipeManager;

/**
 * The data of the packs on the class path (the mods' data and the stand-in's vanilla data), loaded once by the loader
 * after the registry events: the data registries (enchantments) and the recipes. The one world of the stand-in reads them.
 */
public class ReloadableServerResources {
	private static RegistryAccess.Frozen registryAccess;
	private static RecipeManager recipeManager;

	public static synchronized void load() {
		MultiPackResourceManager data = new MultiPackResourceManager("data");
		registryAccess = RegistryDataLoader.load(data);
		Map<ResourceLocation, JsonElement> recipes = new LinkedHashMap<>();
		data.listResources("recipe", l -> l.getPath().endsWith(".json")).forEach((file, resource) -> {
			try (Reader in = resource.openAsReader()) {
				recipes.put(ResourceLocation.fromNamespaceAndPath(file.getNamespace(), file.getPath().substring("recipe/".length(), file.getPath().length() - ".json".length())), JsonParser.parseReader(in));
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		});
		recipeManager = new RecipeManager();
		recipeManager.apply(recipes, data, InactiveProfiler.INSTANCE);
	}

	public static RecipeManager getRecipeManager() {
		if (recipeManager == null)
			load();
		return recipeManager;
	}

	public static RegistryAccess.Frozen registryAccess() {
		if (registryAccess == null)
			load();
		return registryAccess;
	}
}

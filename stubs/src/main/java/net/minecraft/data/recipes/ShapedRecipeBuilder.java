// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.data.recipes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.advancements.Criterion;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

/** Builds a shaped crafting recipe and saves it, with its unlocking advancement, as the game's data format. */
public class ShapedRecipeBuilder {
	private final RecipeCategory category;
	private final ItemStack result;
	private final List<String> rows = new ArrayList<>();
	private final Map<Character, ItemLike> key = new LinkedHashMap<>();
	private final Map<String, Criterion<?>> criteria = new LinkedHashMap<>();
	private String group;

	private ShapedRecipeBuilder(RecipeCategory category, ItemStack result) {
		this.category = category;
		this.result = result;
	}

	/** NeoForge: a result stack with its count and components. */
	public static ShapedRecipeBuilder shaped(RecipeCategory category, ItemStack result) {
		return new ShapedRecipeBuilder(category, result);
	}

	public ShapedRecipeBuilder define(Character symbol, ItemLike item) {
		if (key.containsKey(symbol))
			throw new IllegalArgumentException("Symbol '" + symbol + "' is already defined!");
		if (symbol == ' ')
			throw new IllegalArgumentException("Symbol ' ' (whitespace) is reserved and cannot be defined");
		key.put(symbol, item);
		return this;
	}

	public ShapedRecipeBuilder pattern(String row) {
		if (!rows.isEmpty() && row.length() != rows.get(0).length())
			throw new IllegalArgumentException("Pattern must be the same width on every line!");
		rows.add(row);
		return this;
	}

	public ShapedRecipeBuilder unlockedBy(String name, Criterion<?> criterion) {
		criteria.put(name, criterion);
		return this;
	}

	public ShapedRecipeBuilder group(String group) {
		this.group = group;
		return this;
	}

	public void save(RecipeOutput output, ResourceLocation id) {
		ensureValid(id);
		JsonObject recipe = new JsonObject();
		recipe.addProperty("type", "minecraft:crafting_shaped");
		recipe.addProperty("category", category == RecipeCategory.BUILDING_BLOCKS ? "building" : "misc");
		if (group != null && !group.isEmpty())
			recipe.addProperty("group", group);
		JsonObject keys = new JsonObject();
		key.forEach((symbol, item) -> {
			JsonObject ingredient = new JsonObject();
			ingredient.addProperty("item", BuiltInRegistries.ITEM.getKey(item.asItem()).toString());
			keys.add(String.valueOf(symbol), ingredient);
		});
		recipe.add("key", keys);
		JsonArray pattern = new JsonArray();
		rows.forEach(pattern::add);
		recipe.add("pattern", pattern);
		recipe.add("result", resultJson(result));

		JsonObject advancement = new JsonObject();
		advancement.addProperty("parent", "minecraft:recipes/root");
		JsonObject criteriaJson = new JsonObject();
		JsonObject unlocked = new JsonObject();
		unlocked.addProperty("recipe", id.toString());
		criteriaJson.add("has_the_recipe", new Criterion<>("minecraft:recipe_unlocked", unlocked).toJson());
		JsonArray requirement = new JsonArray();
		requirement.add("has_the_recipe");
		criteria.forEach((name, criterion) -> {
			criteriaJson.add(name, criterion.toJson());
			requirement.add(name);
		});
		advancement.add("criteria", criteriaJson);
		JsonArray requirements = new JsonArray();
		requirements.add(requirement);
		advancement.add("requirements", requirements);
		JsonObject rewards = new JsonObject();
		JsonArray recipes = new JsonArray();
		recipes.add(id.toString());
		rewards.add("recipes", recipes);
		advancement.add("rewards", rewards);
		output.accept(id, recipe, ResourceLocation.fromNamespaceAndPath(id.getNamespace(), "recipes/" + category.getFolderName() + "/" + id.getPath()), advancement);
	}

	/** The result as data: id, count, and the components the stack carries. */
	static JsonObject resultJson(ItemStack stack) {
		JsonObject json = new JsonObject();
		json.addProperty("count", stack.getCount());
		json.addProperty("id", BuiltInRegistries.ITEM.getKey(stack.getItem()).toString());
		// Only custom data and custom model data reach the JSON, whereas the game's item stack
		// codec writes every component the stack changes, such as a custom name or enchantments.
		JsonObject components = new JsonObject();
		net.minecraft.world.item.component.CustomData data = stack.get(net.minecraft.core.component.DataComponents.CUSTOM_DATA);
		if (data != null)
			components.add("minecraft:custom_data", tagJson(data.copyTag()));
		net.minecraft.world.item.component.CustomModelData model = stack.get(net.minecraft.core.component.DataComponents.CUSTOM_MODEL_DATA);
		if (model != null)
			components.addProperty("minecraft:custom_model_data", model.value());
		if (components.size() > 0)
			json.add("components", components);
		return json;
	}

	/** An NBT compound as JSON, as the game's codecs write it in data. */
	private static JsonObject tagJson(net.minecraft.nbt.CompoundTag tag) {
		JsonObject json = new JsonObject();
		for (String key : tag.getAllKeys()) {
			Object value = tag.getValue(key);
			// Nested compounds, numbers and booleans become JSON values, and any other value
			// becomes its String.valueOf text, whereas the game's codec converts each tag type,
			// turning lists into arrays.
			if (value instanceof net.minecraft.nbt.CompoundTag compound)
				json.add(key, tagJson(compound));
			else if (value instanceof Number number)
				json.addProperty(key, number);
			else if (value instanceof Boolean bool)
				json.addProperty(key, bool);
			else
				json.addProperty(key, String.valueOf(value));
		}
		return json;
	}

	private void ensureValid(ResourceLocation id) {
		if (rows.isEmpty())
			throw new IllegalStateException("No pattern is defined for shaped recipe " + id + "!");
		for (char symbol : key.keySet())
			if (rows.stream().noneMatch(row -> row.indexOf(symbol) >= 0))
				throw new IllegalStateException("Ingredient '" + symbol + "' is defined but not used in pattern for recipe " + id);
		for (String row : rows)
			for (char c : row.toCharArray())
				if (c != ' ' && !key.containsKey(c))
					throw new IllegalStateException("Pattern in recipe " + id + " uses undefined symbol '" + c + "'");
		if (criteria.isEmpty())
			throw new IllegalStateException("No way of obtaining recipe " + id);
	}
}

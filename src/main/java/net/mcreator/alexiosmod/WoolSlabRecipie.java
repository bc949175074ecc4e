/*
 * Emits one shaped crafting recipe per dye color at data-generation time, each turning a row of
 * three matching wool into six of the mod's single wool slab item. Results for colors other than
 * white carry a wool_color custom-data string and a custom model data number. This makes the 16
 * results differ even though they share one item. The provider is added only when the data run
 * includes server data.
 */
package net.mcreator.alexiosmod;

import java.util.concurrent.CompletableFuture;

import net.mcreator.alexiosmod.init.AlexiosmodModBlocks;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponents;
import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.data.recipes.ShapedRecipeBuilder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.CustomModelData;
import net.minecraft.world.level.ItemLike;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.data.event.GatherDataEvent;

@EventBusSubscriber(modid = "alexiosmod", bus = EventBusSubscriber.Bus.MOD)
public class WoolSlabRecipie {

    @SubscribeEvent
    public static void gatherData(GatherDataEvent event) {
        // includeServer decides whether this provider actually runs during the data run.
        event.getGenerator().addProvider(
                event.includeServer(),
                new WoolSlabRecipeProvider(
                        event.getGenerator().getPackOutput(),
                        event.getLookupProvider()
                )
        );
    }

    public static class WoolSlabRecipeProvider extends RecipeProvider {

        public WoolSlabRecipeProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
            super(output, registries);
        }

        @Override
        protected void buildRecipes(RecipeOutput output) {
            // One recipe for every DyeColor value, each saved under its own id.
            for (DyeColor color : DyeColor.values()) {
                createRecipe(output, color);
            }
        }

        private void createRecipe(RecipeOutput output, DyeColor color) {
            ItemLike wool = getWool(color);

            // The stack size 6 is the recipe's output count.
            ItemStack result = new ItemStack(AlexiosmodModBlocks.WOOL_SLAB.get(), 6);
            // White stays a plain slab with no components, so its result matches the bare item.
            if (color != DyeColor.WHITE) {
                CompoundTag tag = new CompoundTag();
                // getName gives the lowercase color name, such as light_blue.
                tag.putString("wool_color", color.getName());
                result.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
                result.set(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(getCustomModelData(color)));
            }

            // A one-row pattern can be filled in any row of the crafting grid.
            ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, result)
                    .pattern("WWW")
                    .define('W', wool)
                    .group("alexiosmod_wool_slabs")
                    .unlockedBy("has_matching_wool", has(wool))
                    .save(output, ResourceLocation.fromNamespaceAndPath("alexiosmod", color.getName() + "_wool_slab"));
        }

        /**
         * Lists every color with no default branch, so the compiler rejects the switch if a case
         * is missing.
         */
        private static ItemLike getWool(DyeColor color) {
            return switch (color) {
                case WHITE -> Items.WHITE_WOOL;
                case ORANGE -> Items.ORANGE_WOOL;
                case MAGENTA -> Items.MAGENTA_WOOL;
                case LIGHT_BLUE -> Items.LIGHT_BLUE_WOOL;
                case YELLOW -> Items.YELLOW_WOOL;
                case LIME -> Items.LIME_WOOL;
                case PINK -> Items.PINK_WOOL;
                case GRAY -> Items.GRAY_WOOL;
                case LIGHT_GRAY -> Items.LIGHT_GRAY_WOOL;
                case CYAN -> Items.CYAN_WOOL;
                case PURPLE -> Items.PURPLE_WOOL;
                case BLUE -> Items.BLUE_WOOL;
                case BROWN -> Items.BROWN_WOOL;
                case GREEN -> Items.GREEN_WOOL;
                case RED -> Items.RED_WOOL;
                case BLACK -> Items.BLACK_WOOL;
            };
        }

        /**
         * White's 0 is never written, because white results skip the custom model data component.
         */
        private static int getCustomModelData(DyeColor color) {
            return switch (color) {
                case WHITE -> 0;
                case ORANGE -> 1;
                case MAGENTA -> 2;
                case LIGHT_BLUE -> 3;
                case YELLOW -> 4;
                case LIME -> 5;
                case PINK -> 6;
                case GRAY -> 7;
                case LIGHT_GRAY -> 8;
                case CYAN -> 9;
                case PURPLE -> 10;
                case BLUE -> 11;
                case BROWN -> 12;
                case GREEN -> 13;
                case RED -> 14;
                case BLACK -> 15;
            };
        }
    }
}

/*
 * Runs at server start: it looks up the item registered as alexiosmod:egg and rewrites shaped and
 * shapeless recipes. Any ingredient that accepts the vanilla egg then accepts only that item.
 * serverLoad walks every recipe the server returns, and containsVanillaEgg decides for each
 * ingredient slot. Both run on the Forge bus, while the setup handler on the mod bus only
 * constructs an instance.
 */
package net.mcreator.alexiosmod;

import net.minecraft.core.NonNullList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.item.crafting.ShapelessRecipe;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class EggRecipieReplacer {

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		new EggRecipieReplacer();
	}

	@Mod.EventBusSubscriber
	private static class EggRecipieReplacerForgeBusEvents {

		@SubscribeEvent
		public static void serverLoad(ServerStartingEvent event) {

			// Find the mod's egg item
			Item newEggItem = ForgeRegistries.ITEMS.getValue(new ResourceLocation("alexiosmod:egg"));

			// A missing registration, or the registry returning the compared fallback Items
			// constant, stops the pass before any recipe is touched, so all recipes keep their
			// original ingredients.
			if (newEggItem == null || newEggItem == Items.f_41852_) {
				System.out.println("[AlexiosMod] Could not find alexiosmod:egg");
				return;
			}

			// Loop through all recipes
			for (Recipe<?> recipe : event.getServer().m_129894_().m_44051_()) {

				// ----- SHAPED RECIPES -----
				if (recipe instanceof ShapedRecipe shapedRecipe) {

					NonNullList<Ingredient> ingredients = shapedRecipe.m_7527_();

					for (int i = 0; i < ingredients.size(); i++) {
						if (containsVanillaEgg(ingredients.get(i))) {
							// The whole ingredient is swapped, not just the egg option. An
							// ingredient that accepted the egg or some other item now accepts only
							// the mod's egg. The replacement is written into the list returned by
							// the recipe.
							ingredients.set(i, Ingredient.m_43929_(new ItemLike[]{newEggItem}));
						}
					}
				}

				// ----- SHAPELESS RECIPES -----
				if (recipe instanceof ShapelessRecipe shapelessRecipe) {

					NonNullList<Ingredient> ingredients = shapelessRecipe.m_7527_();

					for (int i = 0; i < ingredients.size(); i++) {
						if (containsVanillaEgg(ingredients.get(i))) {
							// Same per-slot rule as the shaped loop above.
							ingredients.set(i, Ingredient.m_43929_(new ItemLike[]{newEggItem}));
						}
					}
				}
			}

			System.out.println("[AlexiosMod] Replaced vanilla egg in crafting recipes with alexiosmod:egg");
		}

		// Helper method to check for vanilla egg
		private static boolean containsVanillaEgg(Ingredient ingredient) {

			// Returns true as soon as any stack listed by the ingredient has the compared item. An
			// ingredient listing no stacks returns false.
			for (ItemStack stack : ingredient.m_43908_()) {
				if (stack.m_41720_() == Items.f_42521_) {
					return true;
				}
			}

			return false;
		}

		@OnlyIn(Dist.CLIENT)
		@SubscribeEvent
		public static void clientLoad(FMLClientSetupEvent event) {
		}
	}
}

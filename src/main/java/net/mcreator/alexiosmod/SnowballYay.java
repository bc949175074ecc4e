/*
 * Adds a plain snowball and four frostbite stacks (drinkable, splash and lingering potions and a
 * tipped arrow) to any creative tab whose key namespace is alexiosmod, directly after that tab's
 * snowy spruce sapling entry. The sapling is found by its registry id, and the new stacks are
 * chained so that they appear in a fixed order. The other handlers are empty.
 */
package net.mcreator.alexiosmod;

import net.mcreator.alexiosmod.init.AlexiosmodModPotions;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;

@EventBusSubscriber(modid = "alexiosmod", bus = EventBusSubscriber.Bus.MOD)
public class SnowballYay {

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		new SnowballYay();
	}

	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public static void clientLoad(FMLClientSetupEvent event) {
	}

	@SubscribeEvent
	public static void addSpecialItems(BuildCreativeModeTabContentsEvent event) {
		// 1. Check if this is the AlexiosMod tab
		ResourceLocation key = event.getTabKey().location();
		if (!"alexiosmod".equals(key.getNamespace())) {
			return;
		}

		// 2. Find the Snowy Spruce Sapling to anchor to
		ItemStack saplingStack = null;
		// Only an item in the alexiosmod namespace with path snowy_spruce_sapling is used as the
		// anchor; without it nothing is added.
		for (ItemStack stack : event.getParentEntries()) {
			ResourceLocation id = BuiltInRegistries.ITEM.getKey(stack.getItem());
			if (id != null && "alexiosmod".equals(id.getNamespace())) {
				if (id.getPath().equals("snowy_spruce_sapling")) {
					saplingStack = stack;
					break;
				}
			}
		}

		if (saplingStack == null) {
			return;
		}

		// 3. Build the snowball and the frostbite potion variants
		ItemStack baseSnowball = new ItemStack(Items.SNOWBALL);

		ItemStack drinkPotion = PotionContents.createItemStack(Items.POTION, AlexiosmodModPotions.FROSTBITE_P);
		ItemStack splashPotion = PotionContents.createItemStack(Items.SPLASH_POTION, AlexiosmodModPotions.FROSTBITE_P);
		ItemStack lingeringPotion = PotionContents.createItemStack(Items.LINGERING_POTION, AlexiosmodModPotions.FROSTBITE_P);
		ItemStack arrowPotion = PotionContents.createItemStack(Items.TIPPED_ARROW, AlexiosmodModPotions.FROSTBITE_P);

		// 4. Array of items to insert in exact order
		ItemStack[] newItems = {baseSnowball, drinkPotion, splashPotion, lingeringPotion, arrowPotion};

		// 5. Insert them one by one, anchored to the sapling
		ItemStack linkStack = saplingStack;

		// Each inserted stack becomes the next anchor, giving sapling, snowball, potion, splash,
		// lingering, arrow. A stack already in the tab, matched by item and components, is skipped
		// and the anchor stays put, so the next stack follows the last one inserted.
		for (ItemStack potion : newItems) {
			boolean exists = false;
			for (ItemStack s : event.getParentEntries()) {
				if (ItemStack.isSameItemSameComponents(s, potion)) {
					exists = true;
					break;
				}
			}

			if (!exists) {
				event.insertAfter(linkStack, potion, CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
				linkStack = potion;
			}
		}
	}

	@EventBusSubscriber
	private static class SnowballYayForgeBusEvents {

		@SubscribeEvent
		public static void serverLoad(ServerStartingEvent event) {
		}

	}
}

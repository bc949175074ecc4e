/*
 * Inserts the vanilla cow and sheep spawn eggs into this mod's creative tabs, directly after the
 * mod's baked egg, and shows them in search as well. Placement is chained: the cow egg anchors on
 * the baked egg and the sheep egg anchors on the cow egg.
 */
package net.mcreator.alexiosmod;

import net.mcreator.alexiosmod.init.AlexiosmodModItems;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;

@EventBusSubscriber(modid = "alexiosmod", bus = EventBusSubscriber.Bus.MOD)
public class SheepandCowSpawnEgg {

	public SheepandCowSpawnEgg() {
	}

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		new SheepandCowSpawnEgg();
	}

	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public static void clientLoad(FMLClientSetupEvent event) {

	}

	@SubscribeEvent
	public static void addSheepAndCowSpawnEggs(BuildCreativeModeTabContentsEvent event) {
		ResourceLocation tabId = event.getTabKey().location();

		// Tabs outside this mod's namespace are left untouched.
		if (!"alexiosmod".equals(tabId.getNamespace()))
			return;

		ItemStack bakedEgg = new ItemStack(AlexiosmodModItems.BAKED_EGG.get());
		ItemStack cowSpawnEgg = new ItemStack(Items.COW_SPAWN_EGG);
		ItemStack sheepSpawnEgg = new ItemStack(Items.SHEEP_SPAWN_EGG);

		// Unlike the lapis handler, no check is made that the baked egg is in the tab before
		// inserting after it.
		event.insertAfter(bakedEgg, cowSpawnEgg, CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
		// This anchors on the cow egg just inserted, so it must run after the previous line.
		event.insertAfter(cowSpawnEgg, sheepSpawnEgg, CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
	}

	@EventBusSubscriber
	private static class SheepandCowSpawnEggForgeBusEvents {

		@SubscribeEvent
		public static void serverLoad(ServerStartingEvent event) {

		}
	}
}

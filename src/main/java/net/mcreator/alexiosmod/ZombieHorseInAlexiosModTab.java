/*
 * Adds a vanilla elytra to every creative tab whose id is in the alexiosmod namespace. It is
 * placed right after the last mod item in that tab whose registry path contains "enderite", or
 * appended when there is none. The other handlers have empty bodies.
 */
package net.mcreator.alexiosmod;

import net.minecraft.core.registries.BuiltInRegistries;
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
public class ZombieHorseInAlexiosModTab {
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		new ZombieHorseInAlexiosModTab();
	}

	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public static void clientLoad(FMLClientSetupEvent event) {
	}

	@SubscribeEvent
	public static void addSpecialItems(BuildCreativeModeTabContentsEvent event) {
		ResourceLocation tabId = event.getTabKey().location();
		// Filters by namespace only, so this runs for each of the mod's tabs, not for one
		// particular tab.
		if (!"alexiosmod".equals(tabId.getNamespace()))
			return;

		// The elytra goes right after the last enderite item of the tab
		ItemStack lastEnderiteItem = null;
		// Entries are walked in tab order and the variable is overwritten on each match, so the
		// last match wins.
		for (ItemStack entry : event.getParentEntries()) {
			ResourceLocation id = BuiltInRegistries.ITEM.getKey(entry.getItem());
			if (id == null || !"alexiosmod".equals(id.getNamespace()))
				continue;
			String path = id.getPath();
			if (path.contains("enderite")) {
				lastEnderiteItem = entry;
			}
		}

		ItemStack elytra = new ItemStack(Items.ELYTRA);
		if (lastEnderiteItem != null) {
			// The elytra is shown both in the tab itself and in the search tab.
			event.insertAfter(lastEnderiteItem, elytra, CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
		} else {
			// With no enderite item, accept appends the elytra at the end of the tab.
			event.accept(elytra);
		}
	}

	@EventBusSubscriber
	private static class ZombieHorseInAlexiosModTabForgeBusEvents {
		@SubscribeEvent
		public static void serverLoad(ServerStartingEvent event) {
		}
	}
}

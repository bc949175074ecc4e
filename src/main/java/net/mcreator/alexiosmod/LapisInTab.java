/*
 * Adds four vanilla lapis items to the mod's own creative tabs, slotted straight after the
 * netherite horse armor. When the tab contents are built, the handler filters by tab namespace,
 * checks that the anchor item is present, then chains the inserts so each new stack follows the
 * previous one. The same stacks are also accepted for the search tab only.
 */
package net.mcreator.alexiosmod;

import net.mcreator.alexiosmod.init.AlexiosmodModItems;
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

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class LapisInTab {

	public LapisInTab() {
	}

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		new LapisInTab();
	}

	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public static void clientLoad(FMLClientSetupEvent event) {

	}

	@SubscribeEvent
	public static void buildCreativeTab(BuildCreativeModeTabContentsEvent event) {
		// Other mods' tabs and vanilla tabs are skipped by their registry namespace, so only tabs
		// under this mod's id are changed.
		if (!event.getTabKey().location().getNamespace().equals("alexiosmod"))
			return;

		ItemStack netheriteHorseArmor = new ItemStack(AlexiosmodModItems.NETHERITE_HORSE_ARMOR.get());
		ItemStack lapis = new ItemStack(Items.LAPIS_LAZULI);

		ItemStack lapisBlock = new ItemStack(Items.LAPIS_BLOCK);
		
		ItemStack lapisOre = new ItemStack(Items.LAPIS_ORE);

		ItemStack deepslateLapisOre = new ItemStack(Items.DEEPSLATE_LAPIS_ORE);

		// Every insert hangs off this anchor, so a tab that lacks the horse armor gets no lapis
		// entries at all.
		if (!event.getParentEntries().contains(netheriteHorseArmor))
			return;

		// Each insert anchors on the stack placed just before it, so these four calls must stay in
		// this order to give armor, lapis, block, ore, deepslate ore.
		event.insertAfter(netheriteHorseArmor, lapis, CreativeModeTab.TabVisibility.PARENT_TAB_ONLY);
		event.insertAfter(lapis, lapisBlock, CreativeModeTab.TabVisibility.PARENT_TAB_ONLY);
		event.insertAfter(lapisBlock, lapisOre, CreativeModeTab.TabVisibility.PARENT_TAB_ONLY);
		event.insertAfter(lapisOre, deepslateLapisOre, CreativeModeTab.TabVisibility.PARENT_TAB_ONLY);
		
		// The inserts above show the items only in the parent tab, so these calls add the same
		// stacks to search results.
		event.accept(lapis, CreativeModeTab.TabVisibility.SEARCH_TAB_ONLY);
		event.accept(lapisBlock, CreativeModeTab.TabVisibility.SEARCH_TAB_ONLY);
		event.accept(lapisOre, CreativeModeTab.TabVisibility.SEARCH_TAB_ONLY);
		event.accept(deepslateLapisOre, CreativeModeTab.TabVisibility.SEARCH_TAB_ONLY);
	}

	@EventBusSubscriber
	private static class LapisInTabForgeBusEvents {
		@SubscribeEvent
		public static void serverLoad(ServerStartingEvent event) {

		}
	}
}

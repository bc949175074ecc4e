/*
 * Adds a vanilla bundle to any creative tab in the alexiosmod namespace, directly after the snowy
 * spruce sapling entry. The tab-build handler filters tabs by namespace, looks for the sapling
 * among the tab's parent entries, and inserts only when it finds one, so tabs without the sapling
 * get no bundle. The clientLoad and serverLoad handlers have empty bodies.
 */
package net.mcreator.alexiosmod;

import net.mcreator.alexiosmod.init.AlexiosmodModBlocks;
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

/**
 * Listens on the mod bus, where the creative tab contents events are fired.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class BundleInAlexiosModTab {

    // ===============================
    // COMMON SETUP
    // ===============================
    @SubscribeEvent
    public static void init(FMLCommonSetupEvent event) {
        new BundleInAlexiosModTab();
    }

    // ===============================
    // ADD BUNDLE TO CREATIVE TAB AFTER SNOWY SAPLING
    // ===============================
    @SubscribeEvent
    public static void buildCreativeTab(BuildCreativeModeTabContentsEvent event) {
        // ensure we're adding content to your AlexiosMod creative tab
        if (!event.getTabKey().location().getNamespace().equals("alexiosmod")) {
            // Tabs from other namespaces, vanilla ones included, are left untouched.
            return;
        }

        // This stack is both the search key for the presence check and the anchor passed to
        // insertAfter.
        ItemStack snowySapling = new ItemStack(AlexiosmodModBlocks.SNOWY_SPRUCE_SAPLING.get());

        // find the snowy sapling entry in this tab
        boolean hasSapling = event.getParentEntries().stream().anyMatch(stack ->
                ItemStack.isSameItem(stack, snowySapling)
        );

        // The bundle is placed relative to the sapling, so it is only inserted when that anchor
        // entry exists in this tab.
        if (!hasSapling) {
            return;
        }

        // The bundle shows in the tab itself and in the creative search tab.
        event.insertAfter(
                snowySapling,
                new ItemStack(Items.BUNDLE),
                CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS
        );
    }

    // ===============================
    // CLIENT SETUP
    // ===============================
    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void clientLoad(FMLClientSetupEvent event) {
    }

    // ===============================
    // SERVER / FORGE EVENT BUS PLACEHOLDER
    // ===============================
    @EventBusSubscriber
    private static class BundleInAlexiosModTabForgeBusEvents {
        /**
         * Registered on the game bus and runs at server start, but its body is empty.
         */
        @SubscribeEvent
        public static void serverLoad(ServerStartingEvent event) {
        }
    }
}

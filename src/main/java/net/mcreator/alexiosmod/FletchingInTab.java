package net.mcreator.alexiosmod;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;

@EventBusSubscriber(modid = "alexiosmod", bus = EventBusSubscriber.Bus.MOD)
public class FletchingInTab {

    /**
     * Runs for every creative tab that is built. Only tabs in the alexiosmod namespace are
     * changed.
     */
    @SubscribeEvent
    public static void addToCreativeTab(BuildCreativeModeTabContentsEvent event) {
        // Only affect this mod's creative tabs
        if (!event.getTabKey().location().getNamespace().equals("alexiosmod")) {
            return;
        }

        // Iterate through existing items
        for (ItemStack stack : event.getParentEntries()) {
            // Registry path of the item
            String registryName = BuiltInRegistries.ITEM.getKey(stack.getItem()).getPath();

            // Strip underscores and lowercase it for matching
            String normalizedPath = registryName.replace("_", "").toLowerCase();

            // Because the path is normalized, each spelling matches with or without underscores.
            // For example, "sulfur_geyser" becomes "sulfurgeyser". If nothing matches, the tab is
            // left unchanged.
            if (normalizedPath.contains("sulferguiser") ||
                    normalizedPath.contains("sulfurgeyser") ||
                    normalizedPath.contains("sulfurguiser")) {

                // Place the vanilla Fletching Table right after it
                event.insertAfter(
                        stack.copy(),
                        new ItemStack(Items.FLETCHING_TABLE),
                        CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS
                );
                break; // Stop after the first match
            }
        }
    }
}

/*
 * For any creative tab whose parent entries include the globe, adds a compass after the globe, a
 * lodestone after the compass and an empty map after the lodestone. Each item is skipped when the
 * tab already lists it. No tab namespace is checked, so the globe entry alone picks the tabs.
 */
package net.mcreator.alexiosmod;

import net.mcreator.alexiosmod.init.AlexiosmodModItems;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;

/**
 * Listens on the mod bus for creative tab contents events.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class CompassYass {

    @SubscribeEvent
    public static void buildCreativeTab(BuildCreativeModeTabContentsEvent event) {

        // Tabs without the globe are left unchanged.
        boolean hasGlobe = event.getParentEntries().stream().anyMatch(stack ->
                stack.is(AlexiosmodModItems.GLOBE.get())
        );

        if (!hasGlobe) return;

        // ===== Compass =====
        ItemStack globe = new ItemStack(AlexiosmodModItems.GLOBE.get());
        ItemStack compass = new ItemStack(Items.COMPASS);
		
        boolean alreadyHasCompass = event.getParentEntries().stream().anyMatch(stack ->
                stack.is(Items.COMPASS)
        );

        // A tab that already lists a compass gets no second copy, and the lodestone is then
        // anchored to the existing compass entry.
        if (!alreadyHasCompass) {
			event.insertAfter(globe, compass, CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
		}
		
		// ===== Lodestone =====
		ItemStack lodestone = new ItemStack(Items.LODESTONE);
        boolean alreadyHasLodestone = event.getParentEntries().stream().anyMatch(stack ->
                stack.is(Items.LODESTONE)
        );

        // The lodestone goes after the compass, so the chain runs globe, compass, lodestone.
        if (!alreadyHasLodestone) {
			event.insertAfter(compass, lodestone, CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
        }
		
		// ===== Map =====
		ItemStack emptyMap = new ItemStack(Items.MAP);
        boolean alreadyHasMap = event.getParentEntries().stream().anyMatch(stack ->
                stack.is(Items.MAP)
        );

        // The map goes after the lodestone, which ends the chain.
        if (!alreadyHasMap) {
			event.insertAfter(lodestone, emptyMap, CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
        }

    }
}

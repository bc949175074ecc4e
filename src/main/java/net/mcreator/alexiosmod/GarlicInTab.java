/*
 * Adds three bottles of the GARLIC_BREATH_2 potion (normal, splash and lingering) right after
 * garlic in this mod's creative tabs. Tabs from other namespaces get nothing, and so do tabs whose
 * parent entries do not contain the garlic stack.
 */
package net.mcreator.alexiosmod;

import net.mcreator.alexiosmod.init.AlexiosmodModItems;
import net.mcreator.alexiosmod.init.AlexiosmodModPotions;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class GarlicInTab {
    @SubscribeEvent
    public static void addGarlicPotions(BuildCreativeModeTabContentsEvent event) {
        if (!event.getTabKey().location().getNamespace().equals("alexiosmod")) return;

        ItemStack garlic = new ItemStack(AlexiosmodModItems.GARLIC.get());

        // Check if garlic already exists in the tab
        if (!event.getParentEntries().contains(garlic)) return;

        // Create potions to insert
        ItemStack normalPotion = PotionContents.createItemStack(Items.POTION,
                AlexiosmodModPotions.GARLIC_BREATH_2);
        // Each stack comes from createItemStack, which puts the same potion contents on a
        // different bottle item.
        ItemStack splashPotion = PotionContents.createItemStack(Items.SPLASH_POTION,
                AlexiosmodModPotions.GARLIC_BREATH_2);
        ItemStack lingeringPotion = PotionContents.createItemStack(Items.LINGERING_POTION,
                AlexiosmodModPotions.GARLIC_BREATH_2);

        // Insert in order: Normal → Splash → Lingering
        event.insertAfter(garlic, normalPotion, CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
        // Each insert anchors on the stack added by the call before it, giving the order garlic,
        // normal, splash, lingering. The splash and lingering anchors are only in the tab after
        // the earlier calls have run, so these three calls must stay in this order.
        event.insertAfter(normalPotion, splashPotion, CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
        event.insertAfter(splashPotion, lingeringPotion, CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
    }
}

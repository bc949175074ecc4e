/*
 * Puts the vanilla frog spawn egg right after the crab claw while this mod's creative tabs are
 * built. Tabs outside the alexiosmod namespace are left as they are, and so are tabs whose parent
 * entries hold no stack matching the claw by item and components.
 */
package net.mcreator.alexiosmod;

import net.mcreator.alexiosmod.init.AlexiosmodModItems;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;

@EventBusSubscriber(modid = "alexiosmod", bus = EventBusSubscriber.Bus.MOD)
public class FrogInTab {

    @SubscribeEvent
    public static void addFrogSpawnEgg(BuildCreativeModeTabContentsEvent event) {
        if (!event.getTabKey().location().getNamespace().equals("alexiosmod")) return;

        ItemStack crabClaw = new ItemStack(AlexiosmodModItems.CRAB_CLAW.get());
        ItemStack frogEgg = new ItemStack(Items.FROG_SPAWN_EGG);

        // The insert is anchored on the claw, so it runs only when the tab already lists it.
        if (event.getParentEntries().stream()
                .noneMatch(stack -> ItemStack.isSameItemSameComponents(stack, crabClaw))) {
            return;
        }

        event.insertAfter(crabClaw, frogEgg, CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
    }
}

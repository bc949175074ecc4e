/*
 * Adds the vanilla squid and glow squid spawn eggs to this mod's creative tabs, squid just before
 * the amethyst torch and glow squid right after it, in both the tab and search. The other handlers
 * do nothing.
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
public class SquidInventory {

    @SubscribeEvent
    public static void init(FMLCommonSetupEvent event) {
        new SquidInventory();
    }

    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void clientLoad(FMLClientSetupEvent event) {

    }

    @SubscribeEvent
    public static void addSquidSpawnEggs(BuildCreativeModeTabContentsEvent event) {
        ResourceLocation tabId = event.getTabKey().location();

        // Tabs outside the "alexiosmod" namespace, including all vanilla tabs, are left unchanged.
        if (!"alexiosmod".equals(tabId.getNamespace())) return;

        ItemStack searchPivot = new ItemStack(AlexiosmodModItems.AMETHYST_TORCH.get());
        ItemStack squidEgg = new ItemStack(Items.SQUID_SPAWN_EGG);
        ItemStack glowSquidEgg = new ItemStack(Items.GLOW_SQUID_SPAWN_EGG);
        event.insertBefore(searchPivot, squidEgg, CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
        // The glow squid egg is placed after the squid egg just inserted, so the order ends as
        // squid, glow squid, torch.
        event.insertAfter(squidEgg, glowSquidEgg, CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
    }


    @EventBusSubscriber
    private static class SquidInventoryForgeBusEvents {
        @SubscribeEvent
        public static void serverLoad(ServerStartingEvent event) {

        }
    }
}

package net.mcreator.alexiosmod;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CustomData;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;

/**
 * Registered on the mod event bus, where setup and creative tab build events are posted.
 */
@EventBusSubscriber(modid = "alexiosmod", bus = EventBusSubscriber.Bus.MOD)
public class AlexolotlTab {

    // ===============================
    // COMMON SETUP
    // ===============================
    @SubscribeEvent
    public static void init(FMLCommonSetupEvent event) {
        // The instance holds no state and is dropped right away.
        new AlexolotlTab();
    }

    // ===============================
    // CLIENT SETUP
    // ===============================
    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void clientLoad(FMLClientSetupEvent event) {
    }

    // ===============================
    // CREATIVE TAB INTEGRATION
    // ===============================
    @SubscribeEvent
    public static void addAlexolotlBucket(BuildCreativeModeTabContentsEvent event) {
        // ensure this is applied to the AlexiosMod creative tab (match by namespace)
        ResourceLocation tabId = event.getTabKey().location();
        // This runs once for every creative tab being built. Only tabs whose id namespace is
        // "alexiosmod" get the bucket, so vanilla tabs and other mods' tabs are left alone.
        if (!"alexiosmod".equals(tabId.getNamespace())) {
            return;
        }

        // Renamed axolotl bucket (Alexolotl)
        ItemStack alexolotlBucket = new ItemStack(Items.AXOLOTL_BUCKET);
        // The client item property matches this name case-insensitively and returns 0.9, so
        // changing the name changes which bucket model is picked.
        alexolotlBucket.set(DataComponents.CUSTOM_NAME, Component.literal("Alexolotl"));

        // Set Variant = 0
        CompoundTag axolotlData = new CompoundTag();
        // Variant 0 maps to property 0.0 on the client, so the custom name, not this variant, is
        // what marks the Alexolotl.
        axolotlData.putInt("Variant", 0);
        alexolotlBucket.set(DataComponents.BUCKET_ENTITY_DATA, CustomData.of(axolotlData));

        event.accept(alexolotlBucket);
    }

    // ===============================
    // SERVER EVENTS PLACEHOLDER (optional)
    // ===============================
    @EventBusSubscriber
    private static class AlexolotlTabForgeBusEvents {
        /**
         * Game-bus handler, where ServerStartingEvent is posted; it does nothing.
         */
        @SubscribeEvent
        public static void serverLoad(ServerStartingEvent event) {
        }
    }
}

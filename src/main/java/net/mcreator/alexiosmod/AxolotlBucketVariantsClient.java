package net.mcreator.alexiosmod;

import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CustomData;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * Client-only, so the client class ItemProperties is never loaded on a dedicated server.
 */
@EventBusSubscriber(modid = "alexiosmod", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class AxolotlBucketVariantsClient {

    private static final ResourceLocation AXOLOTL_VARIANT_PROPERTY =
            ResourceLocation.fromNamespaceAndPath("alexiosmod", "axolotl_bucket_variant");

    private AxolotlBucketVariantsClient() {}

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // Registration is deferred to the main thread because client setup handlers run in
        // parallel.
        event.enqueueWork(() -> {
            // Property values: 0.0 for no data, Variant 0 or an unknown variant; 0.25 to 1.0 for
            // variants 1 to 4; 0.9 for an Alexolotl (the value is clamped to 0..1, and no variant
            // has 0.9).
            ItemProperties.register(
                    Items.AXOLOTL_BUCKET,
                    AXOLOTL_VARIANT_PROPERTY,
                    (stack, level, livingEntity, seed) -> {

                        // 1) Special custom name => Alexolotl
                        Component customName = stack.get(DataComponents.CUSTOM_NAME);
                        // The name is checked first, so a bucket named "alexolotl", in any case,
                        // returns 0.9 whatever its Variant.
                        if (customName != null && customName.getString().equalsIgnoreCase("alexolotl")) {
                            return 0.9F;
                        }

                        // 2) Otherwise: map the BUCKET_ENTITY_DATA Variant to a property value
                        CustomData bucketData = stack.get(DataComponents.BUCKET_ENTITY_DATA);
                        if (bucketData == null || bucketData.isEmpty()) return 0.0F;

                        CompoundTag tag = bucketData.copyTag();
                        // getInt gives 0 when the key is missing.
                        int variant = tag.getInt("Variant");

                        // Variant n in 1..4 maps to n * 0.25, e.g. 3 -> 0.75; negatives and
                        // anything above 4 give 0.0.
                        return switch (variant) {
                            case 1 -> 0.25F;
                            case 2 -> 0.5F;
                            case 3 -> 0.75F;
                            case 4 -> 1.0F;
                            default -> 0.0F;
                        };
                    }
            );
        });
    }
}

/*
 * Replaces the squid renderer so that squids use the mod's own texture. A squid is given the
 * vanilla squid texture path instead only when m_8077_ is true and its m_7755_ text equals "Unc
 * Status" exactly.
 */
package net.mcreator.alexiosmod;

import net.minecraft.client.model.SquidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.SquidRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Squid;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class NewSquidTexture {
    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(EntityType.f_20480_, CustomSquidRenderer::new);
    }

    @OnlyIn(Dist.CLIENT)
    private static class CustomSquidRenderer extends SquidRenderer {
        private static final ResourceLocation CUSTOM_TEXTURE = ResourceLocation.fromNamespaceAndPath("alexiosmod", "textures/entities/new_squid.png");
        private static final ResourceLocation VANILLA_TEXTURE = new ResourceLocation("minecraft", "textures/entity/squid/squid.png");

        public CustomSquidRenderer(EntityRendererProvider.Context context) {
            // The model is built from the ModelLayers.f_171246_ layer supplied by the renderer
            // context.
            super(context, new SquidModel(context.m_174023_(ModelLayers.f_171246_)));
        }

        @Override
        public ResourceLocation m_5478_(Squid entity) {
            // The string match is case-sensitive: "Unc Status" gets the vanilla texture, while
            // "unc status" keeps the custom one.
            return entity.m_8077_() && entity.m_7755_().getString().equals("Unc Status")
                    ? VANILLA_TEXTURE
                    : CUSTOM_TEXTURE;
        }
    }
}

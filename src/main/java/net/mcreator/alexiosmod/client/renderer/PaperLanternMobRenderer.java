/*
 * Renders the floating paper lantern mob with a fixed texture. While the entity reports it is lit,
 * it is drawn brighter. A decaying sine roll around the Z axis is applied while its rock timer is
 * positive.
 */
package net.mcreator.alexiosmod.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.mcreator.alexiosmod.client.model.Modelpaper_lantern;
import net.mcreator.alexiosmod.entity.PaperLanternMobEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public class PaperLanternMobRenderer extends MobRenderer<PaperLanternMobEntity, Modelpaper_lantern<PaperLanternMobEntity>> {

    private static final ResourceLocation TEXTURE = ResourceLocation.parse("alexiosmod:textures/entities/floating_lantern.png");

    public PaperLanternMobRenderer(EntityRendererProvider.Context context) {
        super(context, new Modelpaper_lantern<>(context.bakeLayer(Modelpaper_lantern.LAYER_LOCATION)), 0.5f);
    }

    @Override
    public ResourceLocation getTextureLocation(PaperLanternMobEntity entity) {
        return TEXTURE;
    }

    @Override
    protected int getBlockLightLevel(PaperLanternMobEntity entity, BlockPos pos) {
        int base = super.getBlockLightLevel(entity, pos);
        // When lit, the block light goes up by 15 and is capped at 30: a base of 4 gives 19, and a
        // base of 20 gives 30.
        return entity.isLit() ? Math.min(base + 15, 30) : base;
    }

    @Override
    protected void setupRotations(PaperLanternMobEntity entity, PoseStack poseStack, float bob, float yBodyRot, float partialTick, float scale) {
        super.setupRotations(entity, poseStack, bob, yBodyRot, partialTick, scale);
        if (entity.getRockTime() > 0) {
            // Subtracting partialTick keeps the phase smooth between ticks, and getRockDir picks
            // the side. For example, rockTime 5 with partialTick 0 gives sin(4.5) ≈ -0.98, which
            // makes about -17.6 degrees times the direction.
            float roll = Mth.sin((entity.getRockTime() - partialTick) * 0.9f) * 18.0f * entity.getRockDir();
            poseStack.mulPose(Axis.ZP.rotationDegrees(roll));
        }
    }
}

/*
 * Turns the camera's fog into dense, whitened blizzard fog during snowy thunderstorms. The hook
 * runs after vanilla setupFog has set the fog range and colour. It then checks the weather, the
 * fluid at the camera, and the precipitation and sky at the camera block. If every check passes,
 * it narrows the range to 4–32 blocks and blends the current fog colour toward white.
 */
package net.mcreator.alexiosmod.mixin;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.FogRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.material.FogType;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(FogRenderer.class)
public abstract class SnowyFogMixin {

    @Unique
    private static final float ALEXIOSMOD_BLIZZARD_FOG_START = 4.0F;
    @Unique
    private static final float ALEXIOSMOD_BLIZZARD_FOG_END = 32.0F;
    @Unique
    private static final float ALEXIOSMOD_BLIZZARD_WHITE_AMOUNT = 0.65F;

    @Inject(method = "setupFog", at = @At("TAIL"))
    private static void alexiosmod$blizzardFog(Camera activeRenderInfo, FogRenderer.FogMode fogMode, float renderDistance, boolean thickFog, float partialTick, CallbackInfo ci) {
        Minecraft mc = Minecraft.getInstance();
        ClientLevel level = mc.level;

        if (level == null || activeRenderInfo == null) return;
        // A blizzard means thunder, snow precipitation at the camera, and snow falling at that
        // position. All three must hold.
        if (!level.isThundering()) return;

        FogType fogType = activeRenderInfo.getFluidInCamera();
        // Cameras inside a fluid or other fog type keep their own fog.
        if (fogType != FogType.NONE) return;

        BlockPos pos = activeRenderInfo.getBlockPosition();
        Biome biome = level.getBiome(pos).value();
        // Precipitation depends on position, so a snowy biome at a warmer spot gives rain and no
        // blizzard.
        if (biome.getPrecipitationAt(pos) != Biome.Precipitation.SNOW) return;

        // Needs open sky above the camera, so being under a roof keeps normal fog.
        if (!level.isRaining() || !level.canSeeSky(pos)) return;

        // Distances are in blocks from the camera and don't depend on render distance. Fog begins
        // at 4 blocks and is full at 32 blocks.
        RenderSystem.setShaderFogStart(ALEXIOSMOD_BLIZZARD_FOG_START);
        RenderSystem.setShaderFogEnd(ALEXIOSMOD_BLIZZARD_FOG_END);

        // The colour is read after the range is set. If the array is missing or short, the new
        // range stays but the colour is left unchanged.
        float[] normalFog = RenderSystem.getShaderFogColor();
        if (normalFog == null || normalFog.length < 3) return;

        float r = normalFog[0];
        float g = normalFog[1];
        float b = normalFog[2];

        float w = ALEXIOSMOD_BLIZZARD_WHITE_AMOUNT;
        // Each channel moves 65% of the way toward 1.0. For example, 0.4 becomes 0.4 + 0.6 × 0.65
        // = 0.79, and 1.0 stays 1.0.
        r = r + (1.0F - r) * w;
        g = g + (1.0F - g) * w;
        b = b + (1.0F - b) * w;

        RenderSystem.setShaderFogColor(r, g, b);
    }
}

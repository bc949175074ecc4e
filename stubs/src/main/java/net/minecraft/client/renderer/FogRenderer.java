// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.systems.RenderSystem;
import net.minecraft.client.Camera;
import net.minecraft.world.level.material.FogType;

/** Sets up the fog of a frame: where it starts and where it is fully dense, from the fluid the camera is in. */
public class FogRenderer {
	public enum FogMode {
		FOG_SKY,
		FOG_TERRAIN
	}

	public static void setupFog(Camera camera, FogMode fogMode, float farPlaneDistance, boolean shouldCreateFog, float partialTick) {
		FogType fogType = camera.getFluidInCamera();
		float start;
		float end;
		if (fogType == FogType.LAVA) {
			start = 0.25F;
			end = 1.0F;
		} else if (fogType == FogType.POWDER_SNOW) {
			start = 0.0F;
			end = 2.0F;
		} else if (fogType == FogType.WATER) {
			start = -8.0F;
			end = 96.0F;
		} else if (shouldCreateFog) {
			start = farPlaneDistance * 0.05F;
			end = Math.min(farPlaneDistance, 192.0F) * 0.5F;
		} else if (fogMode == FogMode.FOG_SKY) {
			start = 0.0F;
			end = farPlaneDistance;
		} else {
			float shift = Math.max(4.0F, Math.min(farPlaneDistance / 10.0F, 64.0F));
			start = farPlaneDistance - shift;
			end = farPlaneDistance;
		}
		RenderSystem.setShaderFogStart(start);
		RenderSystem.setShaderFogEnd(end);
	}

	// Client helper: the fog colour. Under water it is the biome's water fog colour, otherwise the sky fog colour;
	// ViewportEvent.ComputeFogColor handlers may change it before the shader gets it.
	private static final int SKY_FOG_COLOR = 0xC0D8FF;
	private static float fogRed;
	private static float fogGreen;
	private static float fogBlue;

	public static void setupColor(Camera camera, float partialTicks, net.minecraft.client.multiplayer.ClientLevel level, int renderDistanceChunks, float bossColorModifier) {
		int color = camera.getFluidInCamera() == FogType.WATER ? level.getBiome(camera.getBlockPosition()).value().getWaterFogColor() : SKY_FOG_COLOR;
		fogRed = ((color >> 16) & 0xFF) / 255.0F;
		fogGreen = ((color >> 8) & 0xFF) / 255.0F;
		fogBlue = (color & 0xFF) / 255.0F;
		net.neoforged.neoforge.client.event.ViewportEvent.ComputeFogColor event = net.neoforged.neoforge.common.NeoForge.EVENT_BUS
				.post(new net.neoforged.neoforge.client.event.ViewportEvent.ComputeFogColor(camera, partialTicks, fogRed, fogGreen, fogBlue));
		fogRed = event.getRed();
		fogGreen = event.getGreen();
		fogBlue = event.getBlue();
		levelFogColor();
	}

	public static void levelFogColor() {
		RenderSystem.setShaderFogColor(fogRed, fogGreen, fogBlue);
	}
}

/*
 * While the camera is in water, blends the computed fog colour toward one fixed colour. The
 * strength comes from SulfurWaterVisuals.tintAt at the camera's block.
 */
package net.mcreator.alexiosmod.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.material.FogType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ViewportEvent;

@EventBusSubscriber(modid = "alexiosmod", value = Dist.CLIENT)
public final class SulfurWaterFogEvents
{
	private SulfurWaterFogEvents() {}

	@SubscribeEvent
	public static void onFogColor(ViewportEvent.ComputeFogColor event)
	{
		if (event.getCamera().getFluidInCamera() != FogType.WATER)
		{
			return;
		}
		ClientLevel level = Minecraft.getInstance().level;
		if (level == null)
		{
			return;
		}
		BlockPos camera = BlockPos.containing(event.getCamera().getPosition());
		float alpha = SulfurWaterVisuals.tintAt(level, camera);
		// Zero or below leaves the fog unchanged.
		if (alpha <= 0.0F)
		{
			return;
		}
		int color = 12043866;
		// The constant's red, green and blue bytes are scaled to 0–1 and mixed linearly. At alpha
		// 0.25, each channel keeps 75% of the existing fog and takes 25% of the tint.
		event.setRed(event.getRed() * (1.0F - alpha) + (((color >> 16) & 0xFF) / 255.0F) * alpha);
		event.setGreen(event.getGreen() * (1.0F - alpha) + (((color >> 8) & 0xFF) / 255.0F) * alpha);
		event.setBlue(event.getBlue() * (1.0F - alpha) + ((color & 0xFF) / 255.0F) * alpha);
	}
}

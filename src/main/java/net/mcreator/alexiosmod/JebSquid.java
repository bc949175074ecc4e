/*
 * Recognises entities that carry the custom name "jeb_" and, on the client, computes an opaque
 * ARGB colour that fades through every dye colour in turn. Each entity's cycle is shifted by its
 * id, so such entities do not change colour in step.
 */
package net.mcreator.alexiosmod;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.DyeColor;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class JebSquid {
	private static final DyeColor[] COLORS = DyeColor.values();
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		new JebSquid();
	}
	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public static void clientLoad(FMLClientSetupEvent event) {
	}
	@EventBusSubscriber
	private static class JebSquidForgeBusEvents {
		@SubscribeEvent
		public static void serverLoad(ServerStartingEvent event) {
		}
	}
	public static boolean isJeb(Entity entity) {
		// The custom-name check rules out a name that only comes from the entity type, and the
		// text must match exactly. A null entity gives false.
		return entity != null && entity.hasCustomName() && "jeb_".equals(entity.getName().getString());
	}
	@OnlyIn(Dist.CLIENT)
	public static int getRainbowColor(Entity entity, float partialTick) {
		int speed = 25;
		// Multiplying the id by 493 gives each entity its own starting point in the cycle.
		int time = entity.tickCount + entity.getId() * 493;
		// floorMod keeps the index within 0..length-1 even when the sum is negative. For example,
		// with speed 25 and time 60, first is 2, second is 3 and blend is (10 + partialTick) / 25.
		int first = Math.floorMod(time / speed, COLORS.length);
		int second = (first + 1) % COLORS.length;
		// Blend goes from 0 up to just under 1 over each 25-tick step, and partialTick smooths it
		// between ticks.
		float blend = (Math.floorMod(time, speed) + partialTick) / speed;
		int color1 = COLORS[first].getTextureDiffuseColor();
		int color2 = COLORS[second].getTextureDiffuseColor();
		int r1 = (color1 >> 16) & 0xFF;
		int g1 = (color1 >> 8) & 0xFF;
		int b1 = color1 & 0xFF;
		int r2 = (color2 >> 16) & 0xFF;
		int g2 = (color2 >> 8) & 0xFF;
		int b2 = color2 & 0xFF;
		int r = (int) (r1 + (r2 - r1) * blend);
		int g = (int) (g1 + (g2 - g1) * blend);
		int b = (int) (b1 + (b2 - b1) * blend);
		// The alpha byte is forced to 0xFF so the colour is always fully opaque.
		return 0xFF000000 | (r << 16) | (g << 8) | b;
	}
}

// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.neoforged.neoforge.common;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.event.entity.EntityTravelToDimensionEvent;

/** Where the game asks NeoForge's events. */
public class CommonHooks {
	public static boolean onTravelToDimension(Entity entity, ResourceKey<Level> dimension) {
		return !NeoForge.EVENT_BUS.post(new EntityTravelToDimensionEvent(entity, dimension)).isCanceled();
	}
}

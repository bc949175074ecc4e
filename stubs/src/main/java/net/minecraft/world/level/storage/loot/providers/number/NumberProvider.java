// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.level.storage.loot.providers.number;

import net.minecraft.world.level.storage.loot.LootContext;

/** A number worked out for each roll (how many rolls, how many items). */
public interface NumberProvider {
	float getFloat(LootContext context);

	default int getInt(LootContext context) {
		return Math.round(getFloat(context));
	}
}

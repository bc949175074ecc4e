// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.neoforged.neoforge.event;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootTable;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

/** Posted for each loot table as the server loads it; handlers may add pools or swap the table. Cancelling empties it. */
public class LootTableLoadEvent extends Event implements ICancellableEvent {
	private final ResourceLocation name;
	private LootTable table;

	public LootTableLoadEvent(ResourceLocation name, LootTable table) {
		this.name = name;
		this.table = table;
	}

	public ResourceLocation getName() {
		return name;
	}

	public ResourceKey<LootTable> getKey() {
		return ResourceKey.create(Registries.LOOT_TABLE, name);
	}

	public LootTable getTable() {
		return table;
	}
}

// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.level.storage.loot;

import java.util.LinkedHashSet;
import java.util.Set;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** The vanilla loot tables the mod's handlers name. */
public class BuiltInLootTables {
	private static final Set<ResourceKey<LootTable>> LOCATIONS = new LinkedHashSet<>();
	public static final ResourceKey<LootTable> JUNGLE_TEMPLE = register("chests/jungle_temple");
	public static final ResourceKey<LootTable> VILLAGE_PLAINS_HOUSE = register("chests/village/village_plains_house");

	private static ResourceKey<LootTable> register(String id) {
		ResourceKey<LootTable> key = ResourceKey.create(Registries.LOOT_TABLE, ResourceLocation.withDefaultNamespace(id));
		LOCATIONS.add(key);
		return key;
	}
}

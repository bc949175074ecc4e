// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.neoforged.neoforge.event.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacementType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.bus.api.Event;

/** Mod-bus event where mods register or change the spawn rules of entity types. */
public class RegisterSpawnPlacementsEvent extends Event implements net.neoforged.fml.event.IModBusEvent {
	public <T extends Entity> void register(EntityType<T> entityType, SpawnPlacementType placementType, Heightmap.Types heightmap, SpawnPlacements.SpawnPredicate<T> predicate, Operation operation) {
		if (operation == Operation.AND && SpawnPlacements.hasPlacement(entityType)) {
			SpawnPlacements.SpawnPredicate<T> old = SpawnPlacements.getPredicate(entityType);
			SpawnPlacements.SpawnPredicate<T> both = (type, level, reason, pos, random) -> old.test(type, level, reason, pos, random) && predicate.test(type, level, reason, pos, random);
			SpawnPlacements.register(entityType, placementType, heightmap, both);
			return;
		}
		if (operation == Operation.OR && SpawnPlacements.hasPlacement(entityType)) {
			SpawnPlacements.SpawnPredicate<T> old = SpawnPlacements.getPredicate(entityType);
			SpawnPlacements.SpawnPredicate<T> either = (type, level, reason, pos, random) -> old.test(type, level, reason, pos, random) || predicate.test(type, level, reason, pos, random);
			SpawnPlacements.register(entityType, placementType, heightmap, either);
			return;
		}
		SpawnPlacements.register(entityType, placementType, heightmap, predicate);
	}

	public enum Operation {
		OR, AND, REPLACE
	}
}

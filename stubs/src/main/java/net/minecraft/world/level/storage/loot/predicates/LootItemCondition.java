// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.level.storage.loot.predicates;

import java.util.function.Predicate;
import net.minecraft.world.level.storage.loot.LootContext;

/** A test a loot roll must pass for the pool to give anything. */
public interface LootItemCondition extends Predicate<LootContext> {
	interface Builder {
		LootItemCondition build();
	}
}

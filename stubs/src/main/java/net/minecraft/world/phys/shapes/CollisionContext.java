// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.entity.Entity;

public interface CollisionContext {
	static CollisionContext empty() {
		return EntityCollisionContext.EMPTY;
	}

	record EntityCollisionContext(Entity entity) implements CollisionContext {
		static final EntityCollisionContext EMPTY = new EntityCollisionContext(null);
	}
}
